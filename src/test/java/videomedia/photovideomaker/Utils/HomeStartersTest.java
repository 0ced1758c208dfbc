/*
 * Robolectric tests that drive the home screen: each test taps a home card, tile or strip row and
 * checks which activity is started next, by class name, request code and extras, then often builds
 * that activity from the recorded intent and keeps going. Before each test, four permissions are
 * granted, a home activity is built and set up, the main looper is drained, and the one
 * start-for-result that home makes on launch is taken off its shadow. That leaves the shadow's
 * queue holding only starts the test itself causes. The helpers tapTo, press and pickThroughTile
 * carry the repeated steps: click, idle, read the recorded intent, assert, and build the next
 * screen.
 */
package videomedia.photovideomaker.Utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.alvaza.models.Scene;
import com.dordavia.AEDetailActivity;
import com.dordavia.AEListActivity;
import com.dordavia.EditPreviewActivity;
import com.dordavia.SdkEntry;
import com.dordavia.SelectMediaActivity;
import com.dordavia.VideoEditActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.NewCreation.CreationActivity;
import videomedia.photovideomaker.Utils.NewCreation.CreationFragment;
import videomedia.photovideomaker.Utils.creation.StudioActivity;
import videomedia.photovideomaker.Utils.material.MaterialActivity;

/** The taps on Home that start its tools and screens, each followed to where it leads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeStartersTest {
    /**
     * Home screen under test, built fresh before every test; the draft test replaces it with a
     * second instance built after the draft is saved.
     */
    private HomeActivity_New home;

    @Before
    public void startHome() {
        // Permissions are granted before home is built, so any permission check home makes while
        // it is created finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home = Robolectric.buildActivity(HomeActivity_New.class).setup().get();
        // Idling runs whatever setup posted to the main looper before the test reads what home
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(home).getNextStartedActivityForResult(); // Home's start asks for the phone state (356)
    }

    /** Taps the view on the screen and brings up the screen it starts, checked by its class. */
    private static <T extends Activity> T tapTo(Activity from, int viewId, Class<T> screen) {
        from.findViewById(viewId).performClick();
        // The click may post its work to the looper, so the queue is drained before the recorded
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the oldest unread start from the shadow, so each call
        // sees a different intent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The target screen is built from the captured intent, so it receives exactly the extras
        // the source put in, and setup runs it through create, start and resume.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void theTemplatesCardOpensTheShowcaseWhoseCardOpensTheTemplateList() {
        ShowCaseActivity showcase = tapTo(home, R.id.home_card_templates, ShowCaseActivity.class);
        // The showcase's own start is read straight off its shadow without idling, so the card
        // must start the template list directly from its click.
        showcase.findViewById(R.id.tran_card).performClick();
        assertEquals(AEListActivity.class.getName(), shadowOf(showcase).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theShowcasesSecondCardOpensTheStatusTemplates() {
        ShowCaseActivity showcase = tapTo(home, R.id.home_card_templates, ShowCaseActivity.class);
        showcase.findViewById(R.id.status_card).performClick();
        assertEquals(AEDetailActivity.class.getName(), shadowOf(showcase).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theStoresTileOpensTheStoreHub() {
        tapTo(home, R.id.home_stores, MaterialActivity.class);
    }

    @Test
    public void myProjectsOpensTheStudioWhoseFirstPageListsTheCreatedVideos() throws Exception {
        // Where the app keeps its created videos (README: known limits)
        File folder = new File("/storage/emulated/0/DCIM/Photo Video Maker with Music");
        // made records whether this test created the folder, so the finally block removes only a
        // folder it made and leaves one that already existed.
        boolean made = !folder.isDirectory() && folder.mkdirs();
        File video = new File(folder, "studio.mp4");
        // The test only checks that the path is listed, so the file holds a few arbitrary bytes
        // rather than a playable video.
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24});
        try {
            StudioActivity studio = tapTo(home, R.id.home_card_my_projects, StudioActivity.class);
            // The first fragment in the studio's fragment manager is taken to be the created-video
            // page.
            CreationFragment creations = (CreationFragment) studio.getSupportFragmentManager().getFragments().get(0);
            assertTrue(creations.items.contains(video.getPath()));
            // The adapter count must equal the size of items, so every listed path, the test file
            // among them, becomes a row.
            assertEquals(creations.items.size(), creations.recyclerView.getAdapter().getItemCount());
        } finally {
            video.delete();
            if (made) {
                folder.delete();
            }
        }
    }

    @Test
    public void theStudiosSecondPageIsTheDraftList() {
        StudioActivity studio = tapTo(home, R.id.home_card_my_projects, StudioActivity.class);
        assertEquals("My Studio", studio.tabLayout.getTabAt(0).getText());
        // Selecting the second tab and idling lets the pager move to page 1 before its index and
        // fragment are checked.
        studio.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, studio.viewPager.getCurrentItem());
        assertEquals("Drafts", studio.tabLayout.getTabAt(1).getText());
        DraftListFragment drafts = (DraftListFragment) studio.getSupportFragmentManager().getFragments().get(1);
        // The draft fragment at index 1 must be resumed, showing that the pager brought the
        // selected page to the front.
        assertTrue(drafts.isResumed());
    }

    @Test
    public void theStudiosButtonOpensTheExportedVideos() {
        // The inner tapTo returns the built studio, which then serves as the source screen for the
        // second tap.
        tapTo(tapTo(home, R.id.home_card_my_projects, StudioActivity.class), R.id.studio_all_videos, CreationActivity.class);
    }

    @Test
    public void aDraftReopenedFromHomesStripComesBackToHomeToBeExportedAndPlayed() throws Exception {
        File clip = picture();
        // editMedia starts the editor for this picture with request code 102, the same code the
        // tool tiles use below; the start is recorded on home's shadow.
        SdkEntry.editMedia(home, Arrays.asList(clip.getPath()), 102);
        EditPreviewActivity preview = Robolectric.buildActivity(EditPreviewActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        // Next on the preview leads to VideoEditActivity, and pressing Save draft there stores the
        // draft that the new home lists.
        press(preview, "Next");
        press(Robolectric.buildActivity(VideoEditActivity.class, shadowOf(preview).getNextStartedActivity()).setup().get(), "Save draft");
        home = Robolectric.buildActivity(HomeActivity_New.class).setup().get(); // a Home that lists the draft
        shadowOf(Looper.getMainLooper()).idle();

        // The strip is found by a raw resource id rather than an R constant.
        RecyclerView strip = home.findViewById(2131362438);
        // Clicking the first row reopens the saved draft; home starts it for result under request
        // code 500, apart from the 102 used for new edits.
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        IntentForResult reopen = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(500, reopen.requestCode);
        // The editor's answer once its export is licensed
        shadowOf(home).receiveResult(reopen.intent, Activity.RESULT_OK, new Intent().putExtra("edit_result", clip.getPath()));
        // Home stores the returned edit_result path in the static Utils.exportedVideoPath; being
        // static, it keeps its value for later tests in the same process.
        assertEquals(clip.getPath(), Utils.exportedVideoPath);
    }

    /**
     * Writes a real 64 by 48 PNG into home's private files directory so image decoding on the
     * album and editor paths succeeds; every call overwrites pick.png and returns the same path.
     */
    private File picture() throws Exception {
        File picture = new File(home.getFilesDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    private static void press(Activity screen, String label) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the label, ignoring case, and
        // the first match is clicked; with no match, get(0) throws IndexOutOfBoundsException.
        screen.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Taps the tool tile: the album opens under requestCode for limit items; answers it with a picture and the more picks. */
    private IntentForResult pickThroughTile(int tileId, int requestCode, int limit, String... morePicks) throws Exception {
        home.findViewById(tileId).performClick();
        IntentForResult album = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(SelectMediaActivity.class.getName(), album.intent.getComponent().getClassName());
        assertEquals(requestCode, album.requestCode);
        // A missing album_limit extra reads as 0, so an album started without a limit fails this
        // check.
        assertEquals(limit, album.intent.getIntExtra("album_limit", 0));
        ArrayList<String> picked = new ArrayList<>();
        // The fresh PNG is always the first pick; morePicks follow it in the order given.
        picked.add(picture().getPath());
        picked.addAll(Arrays.asList(morePicks));
        // receiveResult delivers the answer to home's onActivityResult under the album's own
        // request code, as if the album had returned.
        shadowOf(home).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("album_result", picked));
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the start home makes in answer to the picks, or null if it made none.
        return shadowOf(home).getNextStartedActivityForResult();
    }

    @Test
    public void eachEditorToolTileOpensTheAlbumThenTheEditorOnItsToolWhoseExportTheLicenceRefuses() throws Exception {
        // Each row holds the tile id, the album request code the tile must use, and the edit_tool
        // name the editor must receive; two rows expect the same Animation tool.
        Object[][] tiles = {{R.id.home_tool_ae_animation, 115, "AE animation"}, {R.id.home_tool_animation_loop, 1014, "Animation"},
                {R.id.home_tool_animation, 1040, "Animation"}, {R.id.home_tool_quik, 1050, "Quik"},
                {R.id.home_tool_music_filter, 1016, "Music filter"}, {R.id.home_tool_audio_filter, 1021, "Audio filter"},
                {R.id.home_tool_alien, 1020, "Alien"}, {R.id.home_tool_silhouette, 1017, "Silhouette"}};
        IntentForResult editor = null;
        for (Object[] tile : tiles) {
            // Only the silhouette row (1017) expects an album limit of 1; every other row expects
            // 50. For example, the Alien row asserts request code 1020 and limit 50.
            editor = pickThroughTile((int) tile[0], (int) tile[1], (int) tile[1] == 1017 ? 1 : 50);
            assertEquals(102, editor.requestCode);
            assertEquals(tile[2], editor.intent.getStringExtra("edit_tool"));
        }
        // After the loop, editor holds the last row's start, so only the Silhouette editor is
        // built and exported.
        press(Robolectric.buildActivity(VideoEditActivity.class, editor.intent).setup().get(), "Export");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Export failed (-401)"));
    }

    @Test
    public void thePlayTileOpensTheAlbumThenPlaysThePickedVideo() throws Exception {
        // The play tile uses request code 1012 and a limit of 1, and home answers the pick with a
        // view intent instead of an editor start.
        Intent player = pickThroughTile(R.id.home_tool_play, 1012, 1).intent;
        assertEquals(Intent.ACTION_VIEW, player.getAction());
        assertEquals("videomedia.photovideomaker.provider", player.getData().getAuthority());
        // Reading the URI through the resolver must yield the PNG's exact bytes, which shows the
        // app's provider maps it to the picked file.
        try (InputStream in = home.getContentResolver().openInputStream(player.getData())) {
            assertArrayEquals(Files.readAllBytes(new File(home.getFilesDir(), "pick.png").toPath()), in.readAllBytes());
        }
        // Masking the flags checks only that the read-grant bit is set, whatever other flags the
        // intent carries.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, player.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    @Test
    public void theScenesTileOpensTheAlbumForManyThenTheEditorWithOneSceneAPick() throws Exception {
        File second = new File(home.getFilesDir(), "second.png");
        // A copy of the PNG gives a second valid picture at a different path.
        Files.copy(picture().toPath(), second.toPath(), StandardCopyOption.REPLACE_EXISTING);
        IntentForResult editor = pickThroughTile(R.id.home_tool_scenes, 1018, 50, second.getPath());
        assertEquals(102, editor.requestCode);
        ArrayList<Scene> scenes = editor.intent.getParcelableArrayListExtra("intent_extra_scene");
        // Two picks give two scenes in pick order, so the second scene's first media path is the
        // extra file.
        assertEquals(2, scenes.size());
        assertEquals(second.getPath(), scenes.get(1).getAllMedia().get(0).getMediaPath());
    }
}
