/*
 * Opens each single-video tool the way a home album handler does. Setup initializes the SDK,
 * writes a 16-byte clip and registers shadow metadata making it an 8000 ms, 640x360 video; a bare
 * Activity serves as home. Each test gives a Request handler an OK album result with the clip and
 * builds the screen from the intent started for request 102. It then works the screen's controls
 * by text or SeekBar and reads the first medium of the first scene. It ends with a save that has
 * to toast the -401 failure and leave the screen open.
 */
package com.dordavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alvaza.models.EffectType;
import com.alvaza.models.FlipType;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MusicFilterType;
import com.alvaza.models.internal.EffectResource;
import com.alvaza.utils.internal.Timeline;
import com.dordavia.manager.TrimConfiguration;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import videomedia.photovideomaker.Utils.HomeActivity_New;
import videomedia.photovideomaker.Utils.Request2001Handler;
import videomedia.photovideomaker.Utils.Request2003Handler;
import videomedia.photovideomaker.Utils.Request2004Handler;
import videomedia.photovideomaker.Utils.Request2008Handler;
import videomedia.photovideomaker.Utils.Request2012Handler;
import videomedia.photovideomaker.Utils.Request2013Handler;

/**
 * Home's single-video tools as its album handlers open them: the tool's screen comes up with the
 * picked video, its control sets the media (or the video), and save reaches the engine's export,
 * which the licence check refuses (-401).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SingleVideoToolsTest {
    /**
     * Handlers start screens from this activity, and its shadow records them.
     */
    private Activity home;
    private String clip;

    @Before
    public void pickAVideo() throws Exception {
        assertTrue(SdkEntry.initialize(RuntimeEnvironment.getApplication()));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(file.toPath(), new byte[16]);
        clip = file.getPath();
        // Metadata is keyed by the path string, so the path handed to the handler has to match it
        // exactly.
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The album answers the handler with the clip; the screen the handler starts (for 102) comes up. */
    private <T extends EditScreen> T open(HomeActivity_New.ActivityResultHandler handler, Class<T> screen) {
        ArrayList<String> picked = new ArrayList<>();
        picked.add(clip);
        // The picked paths go under album_result as a string list, with RESULT_OK.
        handler.handleResult(home, Activity.RESULT_OK, new Intent().putStringArrayListExtra("album_result", picked));
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        // Every tool is expected to be started for result with request code 102.
        assertEquals(102, started.requestCode);
        return Robolectric.buildActivity(screen, started.intent).setup().get();
    }

    /**
     * Depth-first, pre-order collection of every view of the type, root included.
     */
    private static <V extends View> List<V> find(View view, Class<V> type, List<V> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /**
     * Matches any TextView, Buttons included, since Button extends TextView; the first exact text
     * match in pre-order is clicked and the looper drained.
     */
    private static void click(EditScreen screen, String text) {
        for (TextView view : find(screen.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            if (text.contentEquals(view.getText())) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("No " + text);
    }

    /**
     * Each tool works on the one clip, which sits first in the first scene.
     */
    private static MediaObject media(EditScreen screen) {
        return screen.scenes.get(0).getAllMedia().get(0);
    }

    /** Save runs the engine's export; its licence refusal lands in the screen's failure branch. */
    private static void saveIsRefusedByTheEngine(EditScreen screen, String save) {
        click(screen, save);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Export failed (-401)"));
        // A failed export has to leave the screen open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void trimSetsThePartAndTheSquareOnTheVideoAndExportsIt() {
        // Configured before the trim screen opens so it reads these settings.
        SdkEntry.getSdkService().initTrimConfiguration(new TrimConfiguration.Builder().setVideoMaxWH(640)
                .setVideoBitRate(4.0).enable1x1(true).setTrimReturnMode(0).get());
        TrimActivity trim = open(new Request2008Handler(), TrimActivity.class);
        List<SeekBar> bars = find(trim.controls, SeekBar.class, new ArrayList<>());
        // The listener is called with fromUser true, as a drag would. Progress 20 and 60 become
        // trim start 2 s and end 6 s, ten progress units per second.
        bars.get(0).setProgress(20);
        shadowOf(bars.get(0)).getOnSeekBarChangeListener().onProgressChanged(bars.get(0), 20, true);
        bars.get(1).setProgress(60);
        shadowOf(bars.get(1)).getOnSeekBarChangeListener().onProgressChanged(bars.get(1), 60, true);
        click(trim, "1:1");

        assertEquals(2f, media(trim).getTrimStart(), 0);
        assertEquals(6f, media(trim).getTrimEnd(), 0);
        // 1:1 on the 640x360 frame: a 360-wide square, left = (640 − 360) / 2 = 140, right = 500.
        assertEquals(new Rect(140, 0, 500, 360), media(trim).getClipRect());
        // The save button is labelled with the platform's OK string.
        saveIsRefusedByTheEngine(trim, trim.getString(android.R.string.ok));
    }

    @Test
    public void cropSetsTheRectangleTheTurnAndTheMirrorOnTheVideoAndExportsIt() {
        CropRotateMirrorHomeActivity crop = open(new Request2001Handler(), CropRotateMirrorHomeActivity.class);
        click(crop, "1:1");
        click(crop, "Rotate");
        click(crop, "Mirror");

        // Rotate turns the clip by 90 degrees.
        assertEquals(90, media(crop).getAngle());
        // The square sits in the middle of the picture as it now stands, 360 wide and 640 high.
        assertEquals(new Rect(0, 140, 360, 500), media(crop).getClipRect());
        // Mirror sets a horizontal flip.
        assertEquals(FlipType.FLIP_TYPE_HORIZONTAL, media(crop).getFlipType());
        saveIsRefusedByTheEngine(crop, "Done");
    }

    @Test
    public void speedSetsTheSpeedOnTheVideoAndExportsIt() {
        SpeedPreviewHomeActivity speed = open(new Request2003Handler(), SpeedPreviewHomeActivity.class);
        // setProgress fires the listener with fromUser false; progress 7 has to give speed 2.
        find(speed.controls, SeekBar.class, new ArrayList<>()).get(0).setProgress(7);

        assertEquals(2f, media(speed).getSpeed(), 0);
        saveIsRefusedByTheEngine(speed, "Done");
    }

    @Test
    public void filterAndEffectPutTheEnginesChoiceOnTheVideoAndExportIt() {
        VideoEditActivity filter = open(new Request2012Handler(), VideoEditActivity.class);
        click(filter, "Filter 3");
        assertEquals(3, media(filter).getFilterList().get(0).getId());
        saveIsRefusedByTheEngine(filter, "Export");

        // The second screen opens from the same home; the first started intent has already been
        // taken, so the next is this one.
        VideoEditActivity effect = open(new Request2013Handler(), VideoEditActivity.class);
        click(effect, "Heartbeat");
        // The chosen effect has to be the first effect source of the built virtual video.
        EffectResource added = effect.player.getBuildVirtualVideo().effectSources.get(0);
        assertEquals(EffectType.HEARTBEAT, added.getEffectType());
        saveIsRefusedByTheEngine(effect, "Export");
    }

    @Test
    public void soundEffectPutsTheEnginesSoundFilterOnTheVideosSoundAndExportsIt() {
        VideoEditActivity sound = open(new Request2004Handler(), VideoEditActivity.class);
        click(sound, "Custom");
        // The built video's extended part is cast to TimelineM to reach its music parameters; any
        // other type fails the cast.
        Timeline.TimelineM timeline = (Timeline.TimelineM) sound.player.getBuildVirtualVideo().getExtVirtual();
        assertEquals(MusicFilterType.MUSIC_FILTER_CUSTOM, timeline.getMusicParams().getFilterType());
        saveIsRefusedByTheEngine(sound, "Export");
    }
}
