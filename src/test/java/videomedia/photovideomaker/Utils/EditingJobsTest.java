/*
 * Drives the editing flows end to end under Robolectric. Each test brings Home up through home(),
 * then clicks Home's views or feeds results straight into its onActivityResult with
 * callOnActivityResult or receiveResult. It then follows the intents that Home, the album, the
 * wizard and the editor start, building each screen with open. Test media are real files in the
 * app's external or cache directories, and ShadowMediaMetadataRetriever is primed per path so the
 * decoder sees them as video. Outcomes are read from shadow queues, logs, toasts, dialogs, the
 * draft store and the files left on disk.
 */
package videomedia.photovideomaker.Utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.BaseVirtual;
import com.alvaza.VirtualVideo;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.dordavia.CameraActivity;
import com.dordavia.EditPreviewActivity;
import com.dordavia.IShortVideoInfo;
import com.dordavia.SdkEntry;
import com.dordavia.SelectMediaActivity;
import com.dordavia.VideoEditActivity;
import com.dordavia.callback.ICompressVideoCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.creation.StudioActivity;

/**
 * The editing layer's jobs, driven through SdkEntry by Home (its buttons, and the results its
 * onActivityResult hands to its handlers), the draft list and the compress dialog. Home's
 * configuration (ConfigData's defaults) opens the editing wizard before the editor. No export is
 * licensed: each ends in the licence refusal.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditingJobsTest {
    /**
     * The Robolectric application context, used by every helper that writes files or queries the
     * content resolver. JUnit builds a new test instance for each test method, so each test reads
     * it afresh.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Home up, with the permissions its result handlers need. */
    private HomeActivity_New home() {
        // Granted on the application before buildActivity, so Home's setup and its result handlers
        // see these permissions from their first check.
        shadowOf((Application) app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup() runs Home through create, start, resume and visible, so its views exist and can
        // be clicked when home() returns.
        HomeActivity_New home = Robolectric.buildActivity(HomeActivity_New.class).setup().get();
        // Drains the tasks Home's start-up posted to the main looper before any test reads the
        // started-activity queue.
        idle();
        // Taking this intent off the queue means a test's later getNextStartedActivity or
        // getNextStartedActivityForResult reads the screen it triggered itself, not Home's
        // start-up request.
        shadowOf(home).getNextStartedActivity(); // Home's start asks for the phone state (356)
        return home;
    }

    /**
     * Runs every task due on the paused main looper. Callers use it after clicks whose effects are
     * posted rather than run inline.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks the intent's target class before building the screen, so a flow that goes to the
     * wrong screen fails here naming both classes. The intent must carry a component, as the app's
     * explicit intents do.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Writes a 64x48 all-red PNG under the app's external Pictures directory. A second call with
     * the same name overwrites the file and returns the same path.
     */
    private File picture(String name) throws Exception {
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** What the device's decoder reports for a video at path: 4 s, 640x360. */
    private static void decodesAsVideo(String path) {
        // The shadow keys metadata by the exact path string, so callers must pass the same path
        // the app later gives to MediaMetadataRetriever. Duration is in milliseconds: 4000 is the
        // 4 s of the Javadoc.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
    }

    /** The first view under root of that class, and with that text when text is not null. */
    private static <V extends View> V find(View root, Class<V> type, String text) {
        // Depth-first and pre-order, so a matching parent wins over its children. When text is not
        // null the node is cast to TextView, so text matching only works for TextView types such
        // as Button.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        // Children are searched in index order and the first match is returned, so when two views
        // share a label, the one earlier in the layout wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void press(Activity screen, String label) {
        // If no Button's text equals the label exactly, find returns null and this throws a
        // NullPointerException.
        find(screen.getWindow().getDecorView(), Button.class, label).performClick();
    }

    /** The editor's media names, one a line, as it lists them. */
    private static boolean lists(Activity editor, String name) {
        // Compares the whole text exactly, so a row showing the name with any prefix or suffix
        // does not count.
        return find(editor.getWindow().getDecorView(), TextView.class, name) != null;
    }

    /** The wizard's first step, then Next: the editor, answering whoever the wizard answers. */
    private static VideoEditActivity throughWizard(Intent wizard, String mediaName) {
        // open also asserts that the wizard's intent targets EditPreviewActivity, and the check
        // after Next does the same for the editor.
        EditPreviewActivity preview = open(EditPreviewActivity.class, wizard);
        assertTrue(lists(preview, mediaName));
        press(preview, "Next");
        Intent toEditor = shadowOf(preview).getNextStartedActivity();
        // FLAG_ACTIVITY_FORWARD_RESULT passes the wizard's pending request on to the editor.
        // Without it the editor's result would go to the wizard, not to the wizard's caller.
        assertTrue((toEditor.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        VideoEditActivity editor = open(VideoEditActivity.class, toEditor);
        assertTrue(lists(editor, mediaName));
        return editor;
    }

    private static Intent albumResult(String... paths) {
        // Builds the intent the album returns: a string list of paths under "album_result", one
        // entry per argument, in the given order.
        return new Intent().putStringArrayListExtra("album_result", new ArrayList<>(Arrays.asList(paths)));
    }

    private static String mediaPath(Intent editor) {
        // Reads the path of the first media in the first scene. It throws if the intent carries no
        // scenes or the first scene is empty.
        ArrayList<Scene> scenes = editor.getParcelableArrayListExtra("intent_extra_scene");
        return scenes.get(0).getAllMedia().get(0).getMediaPath();
    }

    @Test
    public void aPictureSelectedInTheAlbumOpensTheEditorWhoseExportTheLicenceRefuses() throws Exception {
        HomeActivity_New home = home();
        // A picture saved to the gallery as an app saves one.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "pick.png");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        // Inserting through the resolver lets Robolectric's media store assign the row's DATA
        // path. The test reads that path back to learn where the album will point.
        Uri stored = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = app.getContentResolver().openOutputStream(stored)) {
            out.write(Files.readAllBytes(picture("pick.png").toPath()));
        }
        String path;
        try (Cursor row = app.getContentResolver().query(stored, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            row.moveToFirst();
            path = row.getString(0);
        }
        // The album lists media by file name, so the bare name is what the list row and the
        // wizard's text must match.
        String name = new File(path).getName();

        // Create: SdkEntry.selectMedia(home, 102), the album, then the editor.
        home.findViewById(2131364120).performClick();
        // The click's effects are posted, so the request to the album only appears on the queue
        // after the looper runs.
        idle();
        IntentForResult toAlbum = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(102, toAlbum.requestCode);
        SelectMediaActivity album = open(SelectMediaActivity.class, toAlbum.intent);
        ListView list = find(album.getWindow().getDecorView(), ListView.class, null);
        // (Robolectric's media store answers the video query with the same row: it is listed twice.)
        assertEquals(name, list.getItemAtPosition(0));
        // Selects position 0, then OK returns the selection. The first row is the picture either
        // way, since the duplicate row is the same file.
        list.performItemClick(list.getChildAt(0), 0, 0);
        press(album, "OK");

        Intent toWizard = shadowOf(album).getNextStartedActivity();
        // The album finishes as it starts the wizard, so no result of its own is left pending.
        assertTrue(album.isFinishing());
        // The editor answers Home's request 102 in the album's place.
        assertTrue((toWizard.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        // The path travels from the media store row, through the album's selection, into the scene
        // the wizard receives, unchanged.
        assertEquals(path, mediaPath(toWizard));
        VideoEditActivity editor = throughWizard(toWizard, name);

        press(editor, "Export");
        // The refusal is reported from posted work, so the editor's state is checked only after
        // the looper drains.
        idle();
        // No licence: no edit_result comes back, the editor stays and says why.
        assertFalse(editor.isFinishing());
        assertNull(shadowOf(editor).getResultIntent());
        // The toast text doubles as the assertion message, so a different failure shows what the
        // editor actually said.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Export failed (-401)"));
    }

    @Test
    public void exportVideoFromHomesAlbumResultEndsInTheLicenceRefusalAndHomesFailureBranch() throws Exception {
        HomeActivity_New home = home();
        // exportedVideoPath is static and outlives any one activity. Clearing it first means the
        // later assertNull proves this export set nothing.
        Utils.exportedVideoPath = null;
        // exportAlbumHandler (request 114): SdkEntry.exportVideo with Home's ExportVideoLisenter.
        shadowOf(home).callOnActivityResult(114, Activity.RESULT_OK, albumResult(picture("a.png").getPath(), picture("b.png").getPath()));
        // The latest dialog is captured before the looper runs. After idle the latest one must be
        // a different instance, so the dialog checked below is the one this export opened.
        Dialog before = ShadowDialog.getLatestDialog();
        idle();

        // Matches the exact log line with the auth-failure constant appended, so any other export
        // failure does not satisfy this test.
        assertTrue(ShadowLog.getLogsForTag("AlvaZa(VirtualVideo)").stream()
                .anyMatch(log -> log.msg.equals("Export auth failed,result:" + BaseVirtual.WHAT_CODE_AUTH_FAILED)));
        // The failure branch: the progress dialog the start opened goes, nothing is handed on or played.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertNotSame(before, progress);
        assertNotNull(progress.findViewById(R.id.home_progress));
        assertFalse(progress.isShowing());
        assertNull(Utils.exportedVideoPath);
        assertNull(shadowOf(home).getNextStartedActivity());
        // No export.mp4 is left in external storage, so no partial output survives the refusal.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "export.mp4").exists());
    }

    @Test
    public void aReverseExportThatTheLicenceRefusesOpensNoShareScreen() throws Exception {
        HomeActivity_New home = home();
        // Cleared for the same reason as in the album export test: the static path would otherwise
        // carry over from earlier tests in the JVM.
        Utils.exportedVideoPath = null;
        File clip = new File(app.getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        // Registers the clip's path with the decoder shadow, so the scene's media reads as a 4 s
        // video when the reverse export inspects it.
        decodesAsVideo(clip.getPath());
        // The scene travels as a parcelable list under the same "intent_extra_scene" key that
        // mediaPath reads from editor intents.
        Scene scene = VirtualVideo.createScene();
        scene.addMedia(new MediaObject(clip.getPath()));
        // reverseResultHandler (request 987): ExportUtils.reverseExport with a ReverseExportListener.
        shadowOf(home).callOnActivityResult(987, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("intent_extra_scene", new ArrayList<>(Arrays.asList(scene))));
        idle();

        assertTrue(ShadowLog.getLogsForTag("AlvaZa(VirtualVideo)").stream()
                .anyMatch(log -> log.msg.equals("Export auth failed,result:" + BaseVirtual.WHAT_CODE_AUTH_FAILED)));
        assertNull(Utils.exportedVideoPath);
        // Nothing is started after the refusal, so no share or playback screen opens.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void picturesPickedInTheAlbumTheCameraOpensGoToTheEditor() throws Exception {
        HomeActivity_New home = home();
        String path = picture("pick.png").getPath();
        // The camera's album button (result 10 under request 100) opened the album under 101.
        shadowOf(home).callOnActivityResult(101, Activity.RESULT_OK, albumResult(path));
        IntentForResult toEditor = shadowOf(home).getNextStartedActivityForResult();
        // Request 102 is the one Create uses, so an editor reached from the camera answers the
        // same Home handler.
        assertEquals(102, toEditor.requestCode);
        assertEquals(path, mediaPath(toEditor.intent));
    }

    @Test
    public void anEditKeptAsADraftIsListedReopenedAndDeleted() throws Exception {
        HomeActivity_New home = home();
        File picture = picture("draft.png");
        // The camera's picture (request 100): cameraResultHandler calls SdkEntry.editMedia(home, paths, 102).
        shadowOf(home).callOnActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("intent_key_picture_path", picture.getPath()));
        IntentForResult toEditor = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(102, toEditor.requestCode);
        VideoEditActivity editor = throughWizard(toEditor.intent, "draft.png");
        press(editor, "Save draft");
        // Save draft finishes the editor at once. The draft is read back below from a fresh call
        // to the store, not from the editor.
        assertTrue(editor.isFinishing());

        // A new read of the store sees it.
        List<IShortVideoInfo> stored = SdkEntry.getDraftList(app);
        assertEquals(1, stored.size());
        assertEquals(picture.getPath(), stored.get(0).getCover());
        // A zero delta demands exactly 3 seconds for the saved picture.
        assertEquals(3f, stored.get(0).getDuration(), 0f);

        // The studio's second page
        StudioActivity studio = Robolectric.buildActivity(StudioActivity.class).setup().get();
        // Drains the studio's posted start-up work, so both pages are attached and the draft list
        // has been loaded before the fragments are read.
        idle();
        // Index 1 in the fragment manager's list is assumed to be the draft page. If the pages are
        // added in another order, this cast throws.
        DraftListFragment drafts = (DraftListFragment) studio.getSupportFragmentManager().getFragments().get(1);
        RecyclerView rows = drafts.recyclerView;
        assertEquals(1, rows.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null until the RecyclerView has laid out, which
        // setup and idle have done here.
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("3.0", ((TextView) row.findViewById(R.id.time_len)).getText().toString());

        // Reopened under request 500: the editor has the draft's picture, and saving replaces it.
        row.findViewById(R.id.edit).performClick();
        // The studio starts the editor for its own result under 500, so the reopened edit answers
        // the studio, not Home.
        IntentForResult reopen = shadowOf(studio).getNextStartedActivityForResult();
        assertEquals(500, reopen.requestCode);
        assertEquals(picture.getPath(), mediaPath(reopen.intent));
        press(throughWizard(reopen.intent, "draft.png"), "Save draft");
        // Still one draft after the second save: saving the reopened edit did not add a new entry.
        assertEquals(1, SdkEntry.getDraftList(app).size());

        row.findViewById(R.id.delete).performClick();
        // Delete asks first. Only the positive button of the latest alert dialog goes ahead with
        // the deletion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(app.getString(R.string.sdk_draft_notice_delete_sucess), ShadowToast.getTextOfLatestToast());
        // rows still holds the same RecyclerView, so the deletion must update its adapter in place
        // to reach zero items.
        assertEquals(0, rows.getAdapter().getItemCount());
        assertTrue(SdkEntry.getDraftList(app).isEmpty());
    }

    @Test
    public void compressionConfirmedInTheDialogIsRefusedAndItsCancelButtonLeavesNoFile() throws Exception {
        HomeActivity_New home = home();
        File video = new File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "clip.mp4");
        // The file's bytes only need to exist. What the album and the compress settings read about
        // it comes from decodesAsVideo.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        decodesAsVideo(video.getPath());
        // Home's callback, heard on its way.
        ICompressVideoCallback homeCallback = home.getCompressCallback();
        List<String> heard = new ArrayList<>();
        // The wrapper records each callback, in order, into heard, then forwards it to Home's own
        // callback. Home still shows and hides its dialogs, while the test sees the exact
        // sequence.
        home.setCompressCallback(new ICompressVideoCallback() {
            @Override
            public void onCompressStart() {
                heard.add("start");
                homeCallback.onCompressStart();
            }

            @Override
            public void onProgress(int progress, int max) {
                heard.add("progress");
                homeCallback.onProgress(progress, max);
            }

            @Override
            public void onCompressComplete(String outputPath) {
                heard.add("complete");
                homeCallback.onCompressComplete(outputPath);
            }

            @Override
            public void onCompressError(String message) {
                heard.add("error " + message);
                homeCallback.onCompressError(message);
            }
        });

        // The Compress tile opens the album for one video (request 1011); compressHandler opens the
        // settings, sized from the video; OK confirms them.
        home.findViewById(R.id.home_tool_compress).performClick();
        IntentForResult album = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(1, album.intent.getIntExtra("album_limit", 0));
        // receiveResult finds the pending request by the intent that was started, so Home gets
        // request 1011 without the test naming it.
        shadowOf(home).receiveResult(album.intent, Activity.RESULT_OK, albumResult(video.getPath()));
        Dialog settings = ShadowDialog.getLatestDialog();
        // The settings open sized from the decoder's 640-wide report before the test edits the
        // fields to 320x180.
        assertEquals("640", ((TextView) settings.findViewById(R.id.compress_width)).getText().toString());
        ((TextView) settings.findViewById(R.id.compress_width)).setText("320");
        ((TextView) settings.findViewById(R.id.compress_height)).setText("180");
        settings.findViewById(R.id.compress_ok).performClick();
        // Only the start callback has fired when OK returns. The refusal arrives later, through
        // the looper.
        assertEquals(Arrays.asList("start"), heard);

        // Home's progress dialog; its cancel button calls SdkEntry.cancelCompressVideo.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        progress.findViewById(R.id.home_progress_cancel).performClick();
        // The cancel click hides Home's progress dialog at once, before the looper has run.
        assertFalse(progress.isShowing());
        // Running the looper delivers the refusal posted by the compression start, which the
        // wrapper then records.
        idle();

        // Refused at its start: no progress, nothing completed, no output left.
        assertEquals(Arrays.asList("start", "error AlvaZa auth faild"), heard);
        File saveDir = new File(Environment.getExternalStorageDirectory(), "DCIM/Photo Video Maker with Music");
        // The save directory exists but holds no files: neither the compression nor the cancel
        // left output behind.
        assertTrue(saveDir.isDirectory());
        assertEquals(0, saveDir.list().length);
    }

    @Test
    public void aRecordedVideoComesBackToTheRecordResultHandlerWhichOpensTheEditorWithIt() throws Exception {
        HomeActivity_New home = home();
        // The album's camera button (result 11 under request 111): SdkEntry.record(home, 110).
        shadowOf(home).callOnActivityResult(111, 11, null);
        IntentForResult toCamera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(110, toCamera.requestCode);
        CameraActivity camera = open(CameraActivity.class, toCamera.intent);
        press(camera, "Record video");
        IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        // The camera screen hands recording to the device's capture app through
        // ACTION_VIDEO_CAPTURE, which is why the test plays that app.
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.intent.getAction());

        // The device's camera app records a clip and hands it back.
        byte[] clip = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
        File recorded = new File(app.getCacheDir(), "VID_0001.mp4");
        Files.write(recorded.toPath(), clip);
        // The capture app returns a file Uri. The camera screen turns it into a path and finishes
        // with it as its result.
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(recorded)));
        assertTrue(camera.isFinishing());
        Intent answer = shadowOf(camera).getResultIntent();
        String videoPath = answer.getStringExtra("intent_key_video_path");
        // The file at the returned path holds exactly the recorded bytes, whether it is the
        // original file or a copy.
        assertArrayEquals(clip, Files.readAllBytes(new File(videoPath).toPath()));

        // Home hands the camera's answer to RecordResultHandler, which opens the editor with it.
        decodesAsVideo(videoPath);
        // Forwards the camera's own result code and data, so Home's handler sees exactly what the
        // camera set.
        shadowOf(home).receiveResult(toCamera.intent, shadowOf(camera).getResultCode(), answer);
        IntentForResult toEditor = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(102, toEditor.requestCode);
        // Recording leads to the wizard first, not straight to the editor, still under request
        // 102.
        assertEquals(EditPreviewActivity.class.getName(), toEditor.intent.getComponent().getClassName());
        assertEquals(videoPath, mediaPath(toEditor.intent));
    }
}
