/*
 * Checks Home's own behaviour: start-up state, the screens its views open, tool gating, the
 * creations and drafts lists, the offline dialog, launch counting, update and consent handling,
 * the phone-state and overlay permission flow, and ad placement. startHome builds a fresh Home per
 * test, with camera, audio and storage granted, and clears Home's start-up request from the shadow
 * queue. Tests then tap views, most of them by raw resource id, or call Home's callbacks and
 * listeners directly. They check what was started, shown or stored. Network, settings, metadata
 * and consent status are faked through Robolectric shadows or anonymous implementations.
 */
package videomedia.photovideomaker.Utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.privacysandbox.ads.adservices.java.internal.MultiCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.models.Scene;
import com.dordavia.EditPreviewActivity;
import com.dordavia.SdkEntry;
import com.dordavia.SelectMediaActivity;
import com.dordavia.VideoEditActivity;
import com.applovin.mediation.ads.MaxAdView;
import com.github.javiersantos.appupdater.objects.Update;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.ADS.ConsentManger;
import videomedia.photovideomaker.Utils.adsManager.MaxAdManager;
import videomedia.photovideomaker.Utils.calldorado.AftercallCustomView;
import videomedia.photovideomaker.Utils.calldorado.CalldoradoPermissions;
import videomedia.photovideomaker.Utils.NewCreation.CreationAdapter_Start;

import videomedia.photovideomaker.Utils.material.Sticker.MaterialStickerPackActivity;
import videomedia.photovideomaker.Utils.material.Trans.MaterialTransitionPackActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {
    /**
     * Kept so tests can drive the same Home through pause and resume and trigger its on-resume
     * checks.
     */
    private ActivityController<HomeActivity_New> controller;
    /**
     * Reassigned when a test starts a second Home from an intent, so helpers then act on the new
     * instance.
     */
    private HomeActivity_New home;

    @Before
    public void startHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup runs create through resume; get then returns the live activity the tests click on.
        controller = Robolectric.buildActivity(HomeActivity_New.class).setup();
        home = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(home).getNextStartedActivityForResult(); // Home's start asks for the phone state (356)
    }

    /**
     * Each call takes one started intent off Home's queue, so consecutive calls each see only the
     * screen their own click opened. It throws a NullPointerException when a click starts nothing.
     */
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
        // The album is started for request 102, the request Home's editor handler answers.
        assertEquals(102, album.requestCode);
    }

    @Test
    public void theStoresSettingsSubscriptionAndBackOpenTheirScreens() {
        assertEquals(MaterialTransitionPackActivity.class.getName(), clickAndFollow(2131363275));
        assertEquals(MaterialStickerPackActivity.class.getName(), clickAndFollow(2131363274));
        assertEquals(MainSettingActivity.class.getName(), clickAndFollow(2131363836));
        assertEquals(SubscriptionActivity.class.getName(), clickAndFollow(2131363505));
        // Back from Home starts ExitActivity instead of just finishing.
        home.onBackPressed();
        assertEquals(ExitActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen Home started last, checked for its request code (-1: none), or null. */
    private String nextStarted(int requestCode) {
        // Returns null without checking the code, so nextStarted(0) in the tests only ever expects
        // nothing started; the 0 is never compared.
        ShadowActivity.IntentForResult next = shadowOf(home).getNextStartedActivityForResult();
        if (next == null) {
            return null;
        }
        assertEquals(requestCode, next.requestCode);
        return next.intent.getComponent().getClassName();
    }

    /** The first view under root that shows text, or null. */
    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitively on contained text, so "Next" would also
        // match a longer label such as "Next step". The first hit is returned and may be a plain
        // TextView that the caller clicks.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void theCameraOpensTheSingleVideoAlbumForItsResult() {
        tap(home.findViewById(2131362613));
        ShadowActivity.IntentForResult album = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(SelectMediaActivity.class.getName(), album.intent.getComponent().getClassName());
        assertEquals(2008, album.requestCode);
        // album_limit 1 restricts the album to a single pick; 2008 identifies the request when the
        // album answers.
        assertEquals(1, album.intent.getIntExtra("album_limit", 0));
    }

    @Test
    public void cropAndEffectAreFreeOnceThenAskForAnAdOrPremium() {
        tap(home.findViewById(2131362379));
        assertEquals(SelectMediaActivity.class.getName(), nextStarted(2001));
        // The first use of each tool goes straight to the album and sets the checked view to GONE.
        assertEquals(View.GONE, home.findViewById(2131362378).getVisibility());
        tap(home.findViewById(2131362480));
        assertEquals(SelectMediaActivity.class.getName(), nextStarted(2013));
        assertEquals(View.GONE, home.findViewById(2131362479).getVisibility());

        // A second tap of the same tool opens the reward dialog instead of the album, and nothing
        // is started.
        tap(home.findViewById(2131362480));
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        assertNull(nextStarted(0));
        assertEquals("Watch an ad", ((TextView) reward.findViewById(R.id.button_watch)).getText().toString());
        assertEquals("Go premium", ((TextView) reward.findViewById(R.id.btnPremium)).getText().toString());
        // Go premium closes the dialog and starts SubscriptionActivity with a plain start, hence
        // -1.
        tap(reward.findViewById(R.id.btnPremium));
        assertFalse(reward.isShowing());
        assertEquals(SubscriptionActivity.class.getName(), nextStarted(-1));

        tap(home.findViewById(2131362379));
        // The other tool's second use opens a new dialog instance, not the one dismissed above.
        assertNotSame(reward, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted(0));
    }

    @Test
    public void createdVideosAreListedPlayedAndDeletedAfterAConfirmation() throws Exception {
        // The app reads its creations from this fixed path, outside Robolectric's storage
        File folder = new File("/storage/emulated/0/DCIM/Photo Video Maker with Music");
        // Climbs to the highest ancestor that does not exist yet, so cleanup removes only
        // directories this test created.
        File top = folder;
        while (!top.getParentFile().exists()) {
            top = top.getParentFile();
        }
        assertTrue("the app's DCIM folder can't be written here", folder.isDirectory() || folder.mkdirs());
        File older = new File(folder, "a.mp4");
        File newer = new File(folder, "b.mp4");
        try {
            for (File video : new File[] {older, newer}) {
                Files.write(video.toPath(), new byte[] {0, 0, 0, 24});
                ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
            }
            // The after-call view's "My projects" card starts Home, which waits while it lists them
            tap(new AftercallCustomView(home).getRootView().findViewById(R.id.card_myProject));
            // Home is rebuilt from the intent the card started, and the field now points at this
            // second Home for the rest of the test.
            home = Robolectric.buildActivity(HomeActivity_New.class, shadowOf(home).getNextStartedActivity()).setup().get();
            Dialog wait = ShadowDialog.getLatestDialog();
            assertTrue(wait.isShowing());
            assertNotNull(wait.findViewById(2131362004).getAnimation());
            // Up to 500 rounds, about 5 s of real time. The real sleep gives background listing
            // work time to run, and idleFor advances the looper's clock so posted and delayed
            // results are delivered.
            for (int i = 0; i < 500 && wait.isShowing(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertFalse(wait.isShowing());
            RecyclerView creations = home.findViewById(2131363320);
            assertEquals(View.VISIBLE, creations.getVisibility());
            CreationAdapter_Start listed = (CreationAdapter_Start) creations.getAdapter();
            // The adapter's path list is read directly; b.mp4 must come before a.mp4.
            assertEquals(Arrays.asList(newer.getPath(), older.getPath()), listed.videoPaths);

            tap(creations.findViewHolderForAdapterPosition(0).itemView);
            Intent player = shadowOf(home).getNextStartedActivity();
            assertEquals(EditPreviewActivity.class.getName(), player.getComponent().getClassName());
            ArrayList<Scene> scenes = player.getParcelableArrayListExtra("intent_extra_scene");
            assertEquals(newer.getPath(), scenes.get(0).getAllMedia().get(0).getMediaPath());

            // The row's delete button only asks. The file is still there until the positive button
            // is tapped.
            tap(creations.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.creation_delete));
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Do you want to delete this video ?", shadowOf(confirm).getMessage().toString());
            assertTrue(newer.exists());
            tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
            assertFalse(newer.exists());
            // The adapter's list and count shrink in place, without rebuilding Home.
            assertEquals(Arrays.asList(older.getPath()), listed.videoPaths);
            assertEquals(1, listed.getItemCount());
        } finally {
            older.delete();
            newer.delete();
            // Deletes the folder and then each parent up to top. A directory that is not empty
            // makes delete fail and ends the loop.
            for (File dir = folder; dir.delete() && !dir.equals(top); dir = dir.getParentFile()) {
            }
        }
    }

    @Test
    public void aDraftSavedInTheEditorShowsInTheDraftsStrip() throws Exception {
        assertEquals(View.GONE, home.findViewById(2131362437).getVisibility());
        File clip = new File(home.getFilesDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[] {0, 0, 0, 24});
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        // Calls SdkEntry directly instead of Home's handlers, then steps through the wizard and
        // editor screens by their started intents.
        SdkEntry.editMedia(home, Arrays.asList(clip.getPath()), 102);
        EditPreviewActivity preview = Robolectric.buildActivity(EditPreviewActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        tap(withText(preview.getWindow().getDecorView(), "Next"));
        VideoEditActivity editor = Robolectric.buildActivity(VideoEditActivity.class,
                shadowOf(preview).getNextStartedActivity()).setup().get();
        tap(withText(editor.getWindow().getDecorView(), "Save draft"));
        assertTrue(editor.isFinishing());

        // Pausing and resuming Home makes it read the drafts again. Without this the strip would
        // still show the state from setup.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.findViewById(2131362437).getVisibility());
        RecyclerView drafts = home.findViewById(2131362438);
        assertEquals(1, drafts.getAdapter().getItemCount());
        // The duration text is read from the first laid-out row, so the strip must have been laid
        // out by the idle above.
        assertEquals("3.0", ((TextView) drafts.getChildAt(0).findViewById(2131364156)).getText().toString());
    }

    @Test
    public void offlineHomeShowsTheNoInternetDialogAndRetryKeepsItUntilOnline() {
        ConnectivityManager connectivity = home.getSystemService(ConnectivityManager.class);
        // The original active network is kept so the test can restore it and go back online.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The offline check runs on resume, so a pause and resume with no active network brings up
        // the dialog.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(offline.isShowing());
        assertNotNull(withText(offline.getWindow().getDecorView(), home.getString(R.string.no_internet)));
        tap(offline.findViewById(2131362798));
        // Retry while still offline keeps the dialog and only shows a toast.
        assertTrue(offline.isShowing());
        assertEquals("Please Connect Internet Connection", ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // With the network restored, the same Retry button dismisses the dialog.
        tap(offline.findViewById(2131362798));
        assertFalse(offline.isShowing());
    }

    @Test
    public void withoutMobileDataTheNoInternetDialogWaitsForWifi() {
        ConnectivityManager connectivity = home.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        NetworkInfo wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Removing mobile data and making wifi unavailable leaves nothing that counts as
        // connected.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(wifi).setAvailableStatus(false);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog offline = ShadowDialog.getLatestDialog();
        // The connectivity broadcast reaches Home's registered receiver; while still offline it
        // leaves the dialog up.
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(offline.isShowing());

        shadowOf(wifi).setAvailableStatus(true);
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Once wifi is available and an active network is back, the same broadcast dismisses the
        // dialog.
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(offline.isShowing());
    }

    /**
     * Each build is a separate Home instance, but they share the TinyDB store, so the launch count
     * accumulates across calls.
     */
    private void launchHomeAgain() {
        Robolectric.buildActivity(HomeActivity_New.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reviewIsAskedOnEverySecondLaunchUntilReviewed() {
        // Worked example: the count starts at 1, so the next launch makes it 2, an even count, and
        // the flow runs and sets APP_REVIEWED. The launch after that makes it 3, and the flag
        // reset to false stays false.
        TinyDB db = TinyDB.getInstance(home);
        db.putInt2("APP_COUNT_COUNT", 1);
        db.putBoolean2("APP_REVIEWED", false);
        launchHomeAgain(); // launch 2: the review flow runs and completes
        assertEquals(2, db.getInt("APP_COUNT_COUNT"));
        assertTrue(db.getBoolean("APP_REVIEWED"));
        db.putBoolean2("APP_REVIEWED", false);
        launchHomeAgain(); // launch 3: no review is asked
        assertEquals(3, db.getInt("APP_COUNT_COUNT"));
        assertFalse(db.getBoolean("APP_REVIEWED"));
    }

    @Test
    public void noUpdateShowsNoDialogAnUpdateDoesAndConsentNotRequiredStoresNothing() {
        assertNull(ShadowDialog.getLatestDialog()); // Home's start-up check answered "no update"
        // An update result with false shows nothing, and the same result with true opens a
        // cancelable dialog.
        new AppUpdateListener(home).onSuccess(new Update(), false);
        assertNull(ShadowDialog.getLatestDialog());
        new AppUpdateListener(home).onSuccess(new Update(), true);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertTrue(shadowOf(update).isCancelable());
        // Utils.isLoadingData is static, so it is set back to false here rather than left as the
        // update path left it.
        Utils.isLoadingData = false;

        // Home's start asked UMP for consent: not required here, so no form loads and nothing is stored
        assertSame(UserMessagingPlatform.getConsentInformation(home), ConsentManger.INSTANCE.getConsentInformation());
        assertFalse(TinyDB.getInstance(home).getBoolean("is_consent_given"));
    }

    @Test
    public void aRequiredConsentFormIsShownAndConsentGivenInItIsStored() {
        // Held in an array so the form callback can change the status that getConsentStatus
        // returns.
        int[] status = {ConsentInformation.ConsentStatus.REQUIRED};
        ConsentManger.INSTANCE.setConsentInformation(new ConsentInformation() {
            public int getConsentStatus() {
                return status[0];
            }

            public boolean isConsentFormAvailable() {
                return true;
            }

            // Calls neither listener, so nothing here changes the status; only the form callback
            // below does.
            public void requestConsentInfoUpdate(android.app.Activity activity, ConsentRequestParameters parameters,
                    OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            }
        });
        // The form callback changes the status before dismissing with no error, so the dismissal
        // handler sees consent obtained and stores it.
        new MultiCallback(26, ConsentManger.INSTANCE, home).onConsentFormLoadSuccess((activity, dismissed) -> {
            status[0] = ConsentInformation.ConsentStatus.OBTAINED; // the user consents in the form
            dismissed.onConsentFormDismissed(null);
        });
        assertTrue(TinyDB.getInstance(home).getBoolean("is_consent_given"));
    }

    @Test
    public void homeAsksForThePhoneStateAndAGrantOpensOverlaySettingsOnlyWhenOverlayIsMissing() {
        ShadowActivity.PermissionsRequest sent = shadowOf(home).getLastRequestedPermission();
        assertEquals(356, sent.requestCode);
        String[] asked = sent.requestedPermissions;
        assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE}, asked);
        // -1 is PERMISSION_DENIED: the status is recorded as notGranted and no settings screen
        // opens.
        home.onRequestPermissionsResult(home.getPermissionRequestCode(), asked, new int[] {-1});
        assertEquals("notGranted", CalldoradoPermissions.INSTANCE.getPermissionStatus());
        assertNull(shadowOf(home).getNextStartedActivityForResult());

        ShadowSettings.setCanDrawOverlays(true);
        // 0 is PERMISSION_GRANTED. With overlays already allowed, the grant needs nothing more, so
        // nothing is started.
        home.onRequestPermissionsResult(home.getPermissionRequestCode(), asked, new int[] {0});
        assertEquals("granted", CalldoradoPermissions.INSTANCE.getPermissionStatus());
        assertNull(shadowOf(home).getNextStartedActivityForResult());

        ShadowSettings.setCanDrawOverlays(false);
        home.onRequestPermissionsResult(home.getPermissionRequestCode(), asked, new int[] {0});
        home.getOverlayPermission().setAwaitingGrant(false); // stops the grant watcher
        // With overlays missing, the grant opens the overlay settings for this package under
        // request 2803.
        ShadowActivity.IntentForResult overlay = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        assertEquals("package:" + home.getPackageName(), overlay.intent.getDataString());
        assertEquals(2803, overlay.requestCode);
    }

    @Test
    public void theBannerIsPlacedAndKeptAndTheNativeAdIsHiddenOnNoFill() {
        android.widget.FrameLayout banner = home.findViewById(2131363335);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof MaxAdView);
        // The banner's only child is the static MaxAdManager.adView, so the banner Home placed is
        // the instance the manager holds.
        assertSame(MaxAdManager.adView, banner.getChildAt(0));
        assertEquals(View.GONE, home.findViewById(2131363331).getVisibility());
        // After no fill, the native container is GONE and the manager's static native view stays
        // null.
        assertNull(MaxAdManager.nativeAdView);
    }
}
