package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import videomedia.photovideomaker.Utils.Utils;
import videomedia.photovideomaker.Utils.material.Trans.MaterialTransitionPackActivity;
import videomedia.photovideomaker.Utils.transition.TransitionPackModel;

/** One job per family of the replacement server, each through the screen or client that calls it. */
@RunWith(RobolectricTestRunner.class)
public class ServedScreensTest {
    @Before
    public void startServer() throws Exception {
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
}
