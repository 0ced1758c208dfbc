package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.dordavia.AEListActivity;
import com.milavia.quimera.SDKConfig;

import videomedia.photovideomaker.Utils.Utils;
import videomedia.photovideomaker.Utils.filter.FilterPackActivity;
import videomedia.photovideomaker.Utils.filter.FilterPackModel;
import videomedia.photovideomaker.Utils.material.Sticker.MaterialStickerPackActivity;
import videomedia.photovideomaker.Utils.material.Trans.MaterialTransitionPackActivity;
import videomedia.photovideomaker.Utils.sticker.StickerPackModel;
import videomedia.photovideomaker.Utils.transition.TransitionPackModel;

/** One job per family of the replacement server, each through the screen or client that calls it. */
@RunWith(RobolectricTestRunner.class)
public class ServedScreensTest {
    /** Before the application, which starts the backend client. */
    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    /** Runs the main looper until the condition holds (the answers come on other threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void transitionStoreListsItsPacksAndSplitsTheTransitions() throws Exception {
        MaterialTransitionPackActivity activity = Robolectric.buildActivity(MaterialTransitionPackActivity.class).setup().get();
        await(() -> activity.adapter != null && Utils.transitionPack11.size() == 20);
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        assertEquals(12, activity.packs.size());
        assertEquals("Transition 12", ((TransitionPackModel) activity.packs.get(11)).packId);
        assertEquals(21, Utils.transitionPack0.size());
        assertTrue(Utils.transitionPack11.get(0).getUrl().endsWith("/Transition%2012/t222.jpg"));
    }

    @Test
    public void stickerStoreListsItsPacksWithTheirCounts() throws Exception {
        MaterialStickerPackActivity activity = Robolectric.buildActivity(MaterialStickerPackActivity.class).setup().get();
        await(() -> activity.adapter != null);
        StickerPackModel stars = (StickerPackModel) activity.packs.get(1);
        assertEquals("Sticker Stars", stars.packId);
        assertEquals("3", stars.stickerCount);
    }

    @Test
    public void templateListShowsItsCategoriesAndTheFirstOnesTemplates() throws Exception {
        AEListActivity activity = Robolectric.buildActivity(AEListActivity.class).setup().get();
        RecyclerView templates = activity.findViewById(2131363627);
        await(() -> templates.getAdapter().getItemCount() > 0);
        assertEquals("Birthday", activity.cat_array.get(0).name);
        assertEquals(3, activity.cat_array.size());
        assertEquals(1, templates.getAdapter().getItemCount());
    }

    /** The filter packs come from the cross-promotion service: https through the proxy's CONNECT. */
    @Test
    public void filterPacksComeFromTheCrossPromotionService() throws Exception {
        FilterPackActivity activity = Robolectric.buildActivity(FilterPackActivity.class).setup().get();
        await(() -> activity.adapter != null);
        assertEquals("Perfume", ((FilterPackModel) activity.items.get(2)).filterName);
    }

    /** The app's start runs the backend client: config, login (its user id kept), open_app. */
    @Test
    public void backendClientLogsInAndOpensTheAppAtStart() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        await(() -> !prefs.getString("userId", "").isEmpty() && SDKConfig.tokens.getGameOperation().equals("init/open_app"));
        assertEquals("1.0", SDKConfig.privateDict.get("app_version"));
        assertEquals("-", SDKConfig.privateDict.get("referrer"));
        assertTrue(prefs.getString("json_version", "").matches("\\d+"));
    }
}
