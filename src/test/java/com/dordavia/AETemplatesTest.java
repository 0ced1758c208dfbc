/*
 * Drives the template list and status screens under Robolectric. Each test opens the showcase,
 * clicks a card, starts the screen that click launched, then works its buttons, the album and the
 * preview. A ReplacementServer is started before every test, the active network is given internet
 * capability, and the expected categories, templates and reports file are those of that server's
 * store. Results arrive only after posted work runs, so until() alternates advancing the main
 * looper's clock with real sleeps until a condition holds. pickTwo, find, report and template
 * share the album round trip, the view lookup by type and text, the report dialog and the read of
 * the preview's private template field.
 */
package com.dordavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.models.BelveZaInfo;
import com.alvaza.models.MediaObject;
import com.dordavia.ae.model.AETemplateInfo;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import server.ReplacementServer;
import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.ShowCaseActivity;

/** The template screens, from the showcase's cards, against the replacement server's status store. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AETemplatesTest {

    @Before
    public void online() throws Exception {
        // The server must be up before any screen is built, since the screens start loading as
        // soon as they are set up.
        ReplacementServer.start();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        // Only the internet capability is added; the offline test later clears the capabilities to
        // null to take it away.
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }

    /** Runs the main looper, in steps of app time, while the network and the engine answer. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 100 ms looper time plus 50 ms real sleep, so up to 20 s of app
        // time and about 10 s of wall time.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives work on other threads time to finish between looper steps.
            Thread.sleep(50);
        }
        // Checks once more after the loop, so a condition still false after 200 rounds fails the
        // test.
        assertTrue(done.getAsBoolean());
    }

    private static <T extends Activity> T fromShowcase(int card, Class<T> screen) {
        ShowCaseActivity showcase = Robolectric.buildActivity(ShowCaseActivity.class).setup().get();
        // Clicking the card records the started intent instead of opening a screen, so the next
        // screen is built by hand from that intent.
        showcase.findViewById(card).performClick();
        Intent next = shadowOf(showcase).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The screen is built with the recorded intent so that it sees the same extras and action.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Two pictures into the gallery; in the album the screen opened for its slots, both picked, OK; answers the picks. */
    private static List<MediaObject> pickTwo(Activity screen, int slots) throws Exception {
        IntentForResult toAlbum = shadowOf(screen).getNextStartedActivityForResult();
        // Both calling screens must open the album with request code 601, and its limit extra must
        // equal the screen's slot count.
        assertEquals(601, toAlbum.requestCode);
        assertEquals(slots, toAlbum.intent.getIntExtra(SdkEntry.EXTRA_ALBUM_LIMIT, 0));
        for (int i = 0; i < 2; i++) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, "pick" + i + ".png");
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            // Two PNGs are inserted into MediaStore as the pictures the album lists; each is a
            // blank 36×64 bitmap.
            Uri stored = screen.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = screen.getContentResolver().openOutputStream(stored)) {
                Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // The album is built from the very intent the screen sent, so it gets the same limit.
        SelectMediaActivity album = Robolectric.buildActivity(SelectMediaActivity.class, toAlbum.intent).setup().get();
        ListView list = find(album.getWindow().getDecorView(), ListView.class, null);
        // The first two rows are clicked in order, which sets the order the screen receives the
        // picks in.
        list.performItemClick(list.getChildAt(0), 0, 0);
        list.performItemClick(list.getChildAt(1), 1, 1);
        find(album.getWindow().getDecorView(), TextView.class, "OK").performClick();
        // Clicking OK must finish the album with its result already set.
        assertTrue(album.isFinishing());
        // The album's result is delivered back to the calling screen under the recorded intent, as
        // the system would on return.
        shadowOf(screen).receiveResult(toAlbum.intent, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        // The returned list is the album's own result, so tests can compare it with what the
        // screen passes on.
        return shadowOf(album).getResultIntent().getParcelableArrayListExtra(SdkEntry.EXTRA_MEDIA_LIST);
    }

    /** The first view of the type under root, with the text if one is given. */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // A non-null text is compared through a cast to TextView, so text is given only with
        // TextView or a subclass.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        // The search is depth first in child order, so the first match in layout order wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        // Null means no match anywhere under root; the callers then fail on the click.
        return null;
    }

    @Test
    public void aTemplateOfTheListIsDownloadedFilledWithTwoPicksPreviewedAndItsExportRefused() throws Exception {
        AEListActivity screen = fromShowcase(R.id.tran_card, AEListActivity.class);
        RecyclerView categories = screen.findViewById(R.id.ae_categories);
        RecyclerView pager = screen.findViewById(R.id.ae_pager);
        RecyclerView covers = screen.findViewById(R.id.ae_covers);
        // The store's folders are the categories; the first one's template comes up with its cover.
        until(() -> categories.getChildCount() == 3 && covers.getChildCount() == 1);
        assertEquals("Birthday", ((TextView) categories.getChildAt(0).findViewById(R.id.name_text)).getText().toString());
        // Selecting the second category must bring a second cover whose image has loaded.
        categories.getChildAt(1).performClick();
        until(() -> covers.getChildCount() == 2 && ((ImageView) covers.getChildAt(1).findViewById(R.id.ae_cover)).getDrawable() != null);

        // A swipe to the second template, then its zip is downloaded and unpacked.
        pager.scrollBy(pager.getWidth(), 0);
        // Lets the pager's scroll settle so the download button belongs to the second template.
        shadowOf(Looper.getMainLooper()).idle();
        View download = screen.findViewById(R.id.ae_download);
        View use = screen.findViewById(R.id.ae_use);
        download.performClick();
        // Once the zip is unpacked the use button shows and the download button is hidden.
        until(() -> use.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, download.getVisibility());

        // Use: the album asks for the template's 2 pictures; the picks go to the preview.
        use.performClick();
        // The list screen asks the album for 2 pictures, the slot count of the chosen template.
        List<MediaObject> picks = pickTwo(screen, 2);
        IntentForResult toPreview = shadowOf(screen).getNextStartedActivityForResult();
        AEPreviewActivity preview = Robolectric.buildActivity(AEPreviewActivity.class, toPreview.intent).setup().get();
        // The preview fills its template only after loading, so the test waits for BelveZaInfo
        // before reading layers.
        until(() -> template(preview).getBelveZaInfo() != null);
        AETemplateInfo template = template(preview);
        assertEquals("love_hearts", template.getName());
        List<String> slots = new ArrayList<>();
        for (BelveZaInfo.LayerInfo layer : template.getBelveZaInfo().getLayers()) {
            // Each slot is recorded as layer name and picked file name, for example
            // Replaceable1=pick0.png.
            slots.add(layer.getName() + "=" + new File(layer.getMediaObject().getMediaPath()).getName());
        }
        // The first pick fills Replaceable1 and the second Replaceable2, the order pickTwo clicked
        // them.
        assertEquals("Replaceable1=" + new File(picks.get(0).getMediaPath()).getName(), slots.get(0));
        assertEquals("Replaceable2=" + new File(picks.get(1).getMediaPath()).getName(), slots.get(1));

        find(preview.getWindow().getDecorView(), TextView.class, "Export").performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        // Export is refused with the auth failure text, and the preview stays open.
        assertEquals("Export failed: AlvaZa auth faild", ShadowToast.getTextOfLatestToast());
        assertFalse(preview.isFinishing());
    }

    @Test
    public void offlineTheListDownloadsNothingAndSaysToCheckTheNetwork() throws Exception {
        AEListActivity screen = fromShowcase(R.id.tran_card, AEListActivity.class);
        // currentPage 0 shows the first page has loaded before the network is taken away.
        until(() -> screen.currentPage == 0);
        ConnectivityManager connectivity = screen.getSystemService(ConnectivityManager.class);
        // Null capabilities leave the active network without internet for the app's check.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), null);
        View download = screen.findViewById(R.id.ae_download);
        download.performClick();
        // The toast is expected right after the click, with no wait, and both buttons keep their
        // state.
        assertEquals(screen.getString(R.string.checknetwork_and_retry), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, download.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ae_use).getVisibility());
    }

    /** Reports the screen's template for spam: a malformed e-mail is refused, then a good one is sent. */
    private static void report(Activity screen, String template) throws Exception {
        screen.findViewById(R.id.ae_report).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ae_radio_spam).performClick();
        EditText email = dialog.findViewById(R.id.ae_report_email);
        // me@mail has no dot after the @ and must be refused with the toast below.
        email.setText("me@mail");
        dialog.findViewById(R.id.ae_report_submit).performClick();
        assertEquals("Entyer Your Correct Email ID", ShadowToast.getTextOfLatestToast());
        // System.nanoTime makes the sender unique, so a line left in the reports file by an
        // earlier run cannot satisfy the check.
        String sender = "me" + System.nanoTime() + "@mail.example";
        email.setText(sender);
        dialog.findViewById(R.id.ae_report_submit).performClick();
        // A well-formed address closes the dialog before the server answers.
        assertFalse(dialog.isShowing());
        File reports = new File("target/server/reports.txt");
        until(() -> "Report This Video Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The report line is tab separated as template, reason and sender.
        assertTrue(Files.readString(reports.toPath()).contains(template + "\tSpam\t" + sender));
    }

    @Test
    public void aTemplateOfTheListIsReportedWithAWellFormedEmail() throws Exception {
        AEListActivity screen = fromShowcase(R.id.tran_card, AEListActivity.class);
        until(() -> screen.currentPage == 0);
        // birthday_cake is the first page's template.
        report(screen, "birthday_cake");
    }

    /** The names of the pictures a status screen previews in its template's picture slots. */
    private static List<String> previewed(AEDetailActivity screen) {
        List<String> names = new ArrayList<>();
        // picList holds the media the screen's preview currently fills the template with.
        for (MediaObject media : screen.picList) {
            names.add(new File(media.getMediaPath()).getName());
        }
        return names;
    }

    @Test
    public void theFirstStatusTemplateIsPreviewedWithItsOwnMediaThenFilledFromTheAlbumOrExportedForSharing() throws Exception {
        AEDetailActivity screen = fromShowcase(R.id.status_card, AEDetailActivity.class);
        View use = screen.findViewById(R.id.ae_preview);
        // The use button is enabled and the thumb hidden only once the template has loaded.
        until(() -> use.isEnabled() && screen.findViewById(R.id.thumb).getVisibility() == View.GONE);
        assertEquals(List.of("img_0.png"), previewed(screen));
        // The first status template lasts 3 s, shown in minutes, seconds and tenths.
        assertEquals("00:03.0", ((TextView) screen.findViewById(R.id.ae_time_total)).getText().toString());

        use.performClick();
        // The status screen asks the album for 1 slot, yet two pictures are still picked and
        // passed on.
        List<MediaObject> picks = pickTwo(screen, 1);
        IntentForResult toPreview = shadowOf(screen).getNextStartedActivityForResult();
        // The status screen opens the preview with request code 600, passing the picks unchanged.
        assertEquals(600, toPreview.requestCode);
        assertEquals(picks, toPreview.intent.getParcelableArrayListExtra(SdkEntry.EXTRA_MEDIA_LIST));

        // A status video left by an earlier export is not this template's, so share exports anew.
        File left = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "SlideJoy/status/status.mp4");
        // The leftover video is created if it is missing so the share path sees an existing file.
        left.getParentFile().mkdirs();
        assertTrue(left.exists() || left.createNewFile());
        screen.findViewById(R.id.ae_share).performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        // Share exports again rather than sharing that file, and the export is refused.
        assertEquals(screen.getString(R.string.ae_export_refused), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStatusTabListsItsCategoryWhoseTemplatePreviewsOnlyItsOwnMedia() throws Exception {
        AEDetailActivity screen = fromShowcase(R.id.status_card, AEDetailActivity.class);
        View cover = screen.findViewById(R.id.thumb);
        until(() -> cover.getVisibility() == View.GONE);
        RecyclerView templates = screen.findViewById(R.id.ae_covers);
        // The all tab lists 4 templates before any tab is chosen.
        assertEquals(4, templates.getAdapter().getItemCount());
        screen.findViewById(R.id.ae_tab_love).performClick();
        // The love tab lists 2 templates, and the underline moves from the all tab to the love
        // tab.
        until(() -> templates.getAdapter().getItemCount() == 2 && templates.getChildCount() == 2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ae_tab_love_line).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ae_tab_all_line).getVisibility());

        // The first template's picture is not carried into love_frames, whose three fill it once.
        templates.getChildAt(0).performClick();
        until(() -> cover.getVisibility() == View.GONE);
        // love_frames shows its own three pictures, each once, and the earlier template's
        // img_0.png is not kept.
        assertEquals(List.of("img_0.png", "img_1.png", "img_2.png"), previewed(screen));
        assertEquals("00:03.0", ((TextView) screen.findViewById(R.id.ae_time_total)).getText().toString());
    }

    @Test
    public void theStatusScreenReportsOpensItsSettingsAndLeavesOnConfirm() throws Exception {
        AEDetailActivity screen = fromShowcase(R.id.status_card, AEDetailActivity.class);
        until(() -> screen.findViewById(R.id.thumb).getVisibility() == View.GONE);
        report(screen, "birthday_cake");
        screen.findViewById(R.id.ae_drawer).performClick();
        // The drawer button opens the settings screen.
        assertEquals(LyricalSetting.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen.onBackPressed();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.ae_exit_title), ((TextView) confirm.findViewById(R.id.ae_exit_title)).getText().toString());
        // On this dialog the negative button leaves: the screen finishes.
        confirm.findViewById(R.id.ae_exit_negative).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void afterBackAndStayTheTemplateIsStillUsedFromTheAlbum() throws Exception {
        AEDetailActivity screen = fromShowcase(R.id.status_card, AEDetailActivity.class);
        View use = screen.findViewById(R.id.ae_preview);
        until(() -> use.isEnabled() && screen.findViewById(R.id.thumb).getVisibility() == View.GONE);
        screen.onBackPressed();
        // The positive button stays on the screen, which must still start the album from its use
        // button.
        ShadowDialog.getLatestDialog().findViewById(R.id.ae_exit_positive).performClick();
        use.performClick();
        pickTwo(screen, 1);
    }

    private static AETemplateInfo template(AEPreviewActivity preview) {
        try {
            // template is a private field of AEPreviewActivity, so it is read by reflection.
            Field field = AEPreviewActivity.class.getDeclaredField("template");
            field.setAccessible(true);
            return (AETemplateInfo) field.get(preview);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the test as an assertion rather than a checked
            // exception.
            throw new AssertionError(e);
        }
    }
}
