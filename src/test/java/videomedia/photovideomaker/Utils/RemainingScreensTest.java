package videomedia.photovideomaker.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.quimera.QuimeraInit;

/** The paywall from Home, sharing, and the screens the first commit left without a start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemainingScreensTest {

    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homesPaywallShowsThePlansAndEachCardRunsItsOwnPlanToTheCancel() {
        HomeActivity_New home = Robolectric.buildActivity(HomeActivity_New.class).setup().get();
        idle();
        home.findViewById(2131363505).performClick();
        SubscriptionActivity paywall = Robolectric.buildActivity(SubscriptionActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        idle();
        assertEquals("Weekly Plan", ((TextView) paywall.findViewById(R.id.plan1)).getText().toString());
        assertEquals("per year", ((TextView) paywall.findViewById(R.id.yearly_period)).getText().toString());

        paywall.findViewById(R.id.product3).performClick();
        assertEquals("year_subs", paywall.selectedProductId);
        assertTrue(QuimeraInit.INSTANCE.getPurchaseStarted());
        idle();
        // the stand-in's sheet ends USER_CANCELED: the plan is let go and the paywall stays
        assertFalse(QuimeraInit.INSTANCE.getPurchaseStarted());
        assertFalse(paywall.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        paywall.findViewById(R.id.product2).performClick();
        assertEquals("weekly_subs", paywall.selectedProductId);
        idle();
        assertFalse(QuimeraInit.INSTANCE.getPurchaseStarted());
    }

    @Test
    public void aVideoIsSharedThroughTheAppsProvider() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[]{0});
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class,
                new Intent().putExtra("VideoPath", video.getPath())).setup().get();
        share.findViewById(R.id.share_button).performClick();
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://videomedia.photovideomaker.provider/files/clip.mp4", uri.toString());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
