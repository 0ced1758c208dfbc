/*
 * Robolectric tests for screens reached outside the home tool tiles: the subscription paywall and
 * its restore, sharing a studio video through the app's provider, the tutorials, rating, more-apps
 * and featured-apps rows in settings, the welcome pages with their permission step and privacy
 * link, and the screen shown after a phone call ends. Each test builds its starting activity,
 * drives it with clicks or direct calls, drains the main looper, and checks intents recorded on
 * activity or application shadows along with static fields on Utils, AppRaterNew and
 * MarketActivity. The two network tests start ReplacementServer and poll with await, because its
 * replies arrive on other threads.
 */
package videomedia.photovideomaker.Utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import androidx.recyclerview.widget.RecyclerView;

import com.calldorado.ui.aftercall.CallerIdActivity;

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
import org.robolectric.shadows.ShadowToast;

import server.ReplacementServer;
import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.NewCreation.CreationFragment;
import videomedia.photovideomaker.Utils.creation.StudioActivity;
import videomedia.photovideomaker.Utils.quimera.QuimeraInit;

/** The paywall from Home, sharing, and the screens the first commit left without a start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemainingScreensTest {

    @Before
    public void grantPermissions() {
        // Every test starts with all of PermisionFragment.PERMISSIONS granted; the first-run test
        // denies them again itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermisionFragment.PERMISSIONS);
    }

    private static void idle() {
        // Runs the tasks queued on the main looper that are due now; delayed tasks whose time has
        // not come stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homesPaywallShowsThePlansAndEachCardRunsItsOwnPlanToTheCancel() {
        HomeActivity_New home = Robolectric.buildActivity(HomeActivity_New.class).setup().get();
        idle();
        // The paywall entry on home is found by a raw resource id.
        home.findViewById(2131363505).performClick();
        SubscriptionActivity paywall = Robolectric.buildActivity(SubscriptionActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Idling before the labels are read lets any UI updates posted during setup take effect.
        idle();
        assertEquals("Weekly Plan", ((TextView) paywall.findViewById(R.id.plan1)).getText().toString());
        assertEquals("per year", ((TextView) paywall.findViewById(R.id.yearly_period)).getText().toString());

        paywall.findViewById(R.id.product3).performClick();
        // Tapping product3 selects year_subs and sets the purchase-started flag on the QuimeraInit
        // singleton before the looper runs.
        assertEquals("year_subs", paywall.selectedProductId);
        assertTrue(QuimeraInit.INSTANCE.getPurchaseStarted());
        idle();
        // the stand-in's sheet ends USER_CANCELED: the plan is let go and the paywall stays
        assertFalse(QuimeraInit.INSTANCE.getPurchaseStarted());
        assertFalse(paywall.isFinishing());

        // Advancing three seconds of looper time runs any delayed tasks the first attempt queued
        // before the second card is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        paywall.findViewById(R.id.product2).performClick();
        assertEquals("weekly_subs", paywall.selectedProductId);
        idle();
        // The weekly plan's attempt also ends with no purchase left in progress.
        assertFalse(QuimeraInit.INSTANCE.getPurchaseStarted());
    }

    @Test
    public void restoreWithNothingOwnedEndsInTheCancelledAnswer() {
        SubscriptionActivity paywall = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        idle();
        Utils.isPremium = true; // as a subscription that has since lapsed left it
        Utils.showAds = false;
        // The restore button is found by a raw resource id.
        paywall.findViewById(2131364260).performClick();
        idle();
        // With nothing owned, restore clears isPremium and turns ads back on; both are statics on
        // Utils and keep these values for later tests in the same process.
        assertFalse(Utils.isPremium);
        assertTrue(Utils.showAds);
    }

    @Test
    public void aVideoTheStudioListsIsSharedThroughTheAppsProviderAndOpens() throws Exception {
        // Where the studio lists the created videos from (README: known limits)
        File folder = new File("/storage/emulated/0/DCIM/Photo Video Maker with Music");
        // made records whether this test created the folder, so the cleanup deletes only a folder
        // it created.
        boolean made = !folder.isDirectory() && folder.mkdirs();
        File video = new File(folder, "shared.mp4");
        byte[] bytes = {0, 0, 0, 24};
        Files.write(video.toPath(), bytes);
        try {
            StudioActivity studio = Robolectric.buildActivity(StudioActivity.class).setup().get();
            idle();
            CreationFragment creations = (CreationFragment) studio.getSupportFragmentManager().getFragments().get(0);
            // The row is found by the file's index in items, so the test does not depend on where
            // other videos in the folder sort.
            creations.recyclerView.findViewHolderForAdapterPosition(creations.items.indexOf(video.getPath())).itemView.performClick();
            ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(studio).getNextStartedActivity()).setup().get();
            share.findViewById(R.id.share_button).performClick();
            // The share button starts a chooser; the actual send intent travels as its
            // EXTRA_INTENT, and its stream URI is checked for the read grant and for the written
            // bytes.
            Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try (InputStream in = share.getContentResolver().openInputStream(uri)) {
                assertArrayEquals(bytes, in.readAllBytes());
            }
        } finally {
            video.delete();
            if (made) {
                folder.delete();
            }
        }
    }

    /**
     * Builds a fresh settings screen, clicks one row and idles, leaving that row's activity start
     * or dialog recorded for the caller.
     */
    private MainSettingActivity settingsWith(int rowId) {
        MainSettingActivity settings = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        settings.findViewById(rowId).performClick();
        idle();
        return settings;
    }

    @Test
    public void settingsOpenTheTutorialsPagedFromTheAppsAssets() {
        MainSettingActivity settings = settingsWith(R.id.setting_tutorials);
        ExperienceActivity tutorials = Robolectric.buildActivity(ExperienceActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // The tutorial pager and the tab row each hold three entries.
        assertEquals(3, tutorials.trimPager.getAdapter().getCount());
        assertEquals(3, tutorials.drafTabs.getTabCount());
        ImageView page = (ImageView) tutorials.videoEditPager.getChildAt(0).findViewById(com.calldorado.android.R.id.imageView);
        // The first page of the video-edit pager must hold a bitmap 360 pixels wide, showing that
        // an image was decoded into it.
        assertEquals(360, ((BitmapDrawable) page.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void fourStarsOrMoreOpenTheStoreAndAreRemembered() {
        settingsWith(R.id.setting_rate);
        // Setting the rating in code fires the bar's change listener; five stars take the branch
        // that opens the store.
        AppRaterNew.ratingBar.setRating(5);
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=videomedia.photovideomaker", store.getDataString());
        assertFalse(AppRaterNew.rateDialog.isShowing());
        // The rated mark is stored as the string "true" under ratedialog in SFun's preferences.
        assertEquals("true", new SFun(RuntimeEnvironment.getApplication()).prefs.getString("ratedialog", null));
    }

    @Test
    public void belowFourStarsAskForAComment() {
        settingsWith(R.id.setting_rate);
        AppRaterNew.ratingBar.setRating(2);
        // Two stars open a comment dialog instead of the store; it is fetched as the latest dialog
        // shown.
        Dialog comment = ShadowDialog.getLatestDialog();
        comment.findViewById(R.id.rate_send).performClick();
        // Sending an empty comment only shows this toast and leaves the dialog open, so the second
        // send below acts on the same dialog.
        assertEquals("Please Write Your Comment", ShadowToast.getTextOfLatestToast());
        ((EditText) comment.findViewById(R.id.rate_comment)).setText("More filters");
        comment.findViewById(R.id.rate_send).performClick();
        // Once there is text, sending closes both the comment dialog and the rating dialog.
        assertFalse(comment.isShowing());
        assertFalse(AppRaterNew.rateDialog.isShowing());
    }

    @Test
    public void aFirstRunWithoutThePermissionsAsksForThemBeforeHome() {
        // Denying here overrides the grant from the @Before method, so the welcome flow reaches
        // its permission page.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PermisionFragment.PERMISSIONS);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Three Next taps walk past the welcome pages; with permissions denied, nothing may start
        // yet.
        for (int page = 0; page < 3; page++) {
            welcome.findViewById(R.id.btnNext).performClick();
        }
        idle();
        assertNull(shadowOf(welcome).getNextStartedActivity());
        welcome.findViewById(R.id.permission_allow).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(welcome).getLastRequestedPermission();
        assertEquals(4, asked.requestedPermissions.length);
        // All four answers are -1, the value of PackageManager.PERMISSION_DENIED, yet home still
        // opens and welcome finishes, so a refusal does not block the first run.
        welcome.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1, -1, -1});
        assertEquals(HomeActivity_New.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void theWelcomePagesLinkToThePrivacyPolicy() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TextView privacy = welcome.findViewById(R.id.welcome_privacy);
        ((Spanned) privacy.getText()).getSpans(0, 1, PrivacyPolicySpan.class)[0].onClick(privacy);
        Intent browser = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.appstudio.example/page/privacy.html", browser.getDataString());
    }

    @Test
    public void whenACallEndsTheAfterCallViewShowsAndItsCardsOpenHome() {
        Intent state = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        // An OFFHOOK broadcast followed by IDLE models a call that was answered and then ended;
        // the after-call screen's start is then read from the application shadow.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(state).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_OFFHOOK));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(state).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        idle();
        Intent afterCall = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CallerIdActivity screen = Robolectric.buildActivity(CallerIdActivity.class, afterCall).setup().get();
        screen.findViewById(R.id.card_createProject).performClick();
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity_New.class.getName(), home.getComponent().getClassName());
        // The create-project card opens home with videoEdit set to createProject and finishes the
        // after-call screen.
        assertEquals("createProject", home.getStringExtra("videoEdit"));
        assertTrue(screen.isFinishing());
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms and idles the main looper between checks, so callbacks posted from the
        // server threads can run; after 20 seconds it fails with "timed out".
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
        }
    }

    @Test
    public void moreAppsListTheServersAppsButThisOneAndATapOpensItsLink() throws Exception {
        ReplacementServer.start();
        // Clearing the static list ensures the screen fills it again from the server instead of
        // reusing a list left by an earlier test.
        Utils.appDataList = null;
        MainSettingActivity settings = settingsWith(R.id.setting_more_apps);
        PlayStoreActivity more = Robolectric.buildActivity(PlayStoreActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        RecyclerView grid = more.findViewById(R.id.list);
        await(() -> grid.getAdapter() != null);
        // The server returns five apps, but the grid keeps only one of them as a row.
        assertEquals(5, Utils.appDataList.size());
        assertEquals(1, grid.getAdapter().getItemCount());
        // Measure and layout are done by hand so the grid creates its child views before the first
        // one is clicked.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(0).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.qrscanner",
                shadowOf(more).getNextStartedActivity().getDataString());
    }

    @Test
    public void featuredAppsFillTheCarouselAndTheList() throws Exception {
        ReplacementServer.start();
        // Both lists are static and outlive every activity, so they are emptied to keep entries
        // from earlier runs out of the counts.
        MarketActivity.carouselApps.clear();
        MarketActivity.serviceApps.clear();
        ActivityController<MarketActivity> controller = Robolectric.buildActivity(MarketActivity.class,
                shadowOf(settingsWith(R.id.setting_market)).getNextStartedActivity()).setup();
        MarketActivity market = controller.get();
        await(() -> market.serviceAdapter != null);
        assertEquals(5, market.serviceAdapter.getItemCount());
        assertEquals(5, market.carouselAdapter.getCount());
        // The fourth service app's description is Notepad, so the list keeps the order in which
        // the entries arrive.
        assertEquals("Notepad", MarketActivity.serviceApps.get(3).description);

        // turned, the screen is built anew and its reply lists each app once
        MarketActivity turned = controller.recreate().get();
        // recreate runs the full destroy and create cycle on the same controller, and await then
        // polls the new instance's adapter rather than the old one's.
        await(() -> turned.serviceAdapter != null);
        assertEquals(5, turned.serviceAdapter.getItemCount());
        assertEquals(5, turned.carouselAdapter.getCount());
    }
}
