package videomedia.photovideomaker.Utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import com.dordavia.SelectMediaActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import videomedia.photovideomaker.Utils.material.Sticker.MaterialStickerPackActivity;
import videomedia.photovideomaker.Utils.material.Trans.MaterialTransitionPackActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private HomeActivity_New home;

    @Before
    public void startHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home = Robolectric.buildActivity(HomeActivity_New.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String clickAndFollow(int viewId) {
        home.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeComesUpWithItsCardsAndTools() {
        assertEquals(View.VISIBLE, home.findViewById(2131362167).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(2131363667).getVisibility());
        // Home remembers that it came up, so the next start skips the welcome pages
        assertEquals("Right", new SFun(home).prefs.getString("appNotFirstTime", null));
    }

    @Test
    public void createOpensTheAlbumToPickTheNewVideosMedia() {
        home.findViewById(2131364120).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult album = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(SelectMediaActivity.class.getName(), album.intent.getComponent().getClassName());
        assertEquals(102, album.requestCode);
    }

    @Test
    public void theStoresSettingsSubscriptionAndBackOpenTheirScreens() {
        assertEquals(MaterialTransitionPackActivity.class.getName(), clickAndFollow(2131363275));
        assertEquals(MaterialStickerPackActivity.class.getName(), clickAndFollow(2131363274));
        assertEquals(MainSettingActivity.class.getName(), clickAndFollow(2131363836));
        assertEquals(SubscriptionActivity.class.getName(), clickAndFollow(2131363505));
        home.onBackPressed();
        assertEquals(ExitActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
