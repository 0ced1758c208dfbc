/*
 * Drives the video engine under Robolectric with native graphics, the way the app's screens call
 * it. Each test makes its media in the app cache through the helpers at the end: picture writes
 * red PNGs, and audio creates empty files whose length the shadow metadata retriever reports. A
 * test builds a VirtualVideo into a VirtualVideoView and moves the main looper's clock with idle,
 * so posted work runs. The checks then read durations in seconds, event order from listeners, and
 * timeline spans, which assertSpan compares in whole milliseconds. setUp initialises the SDK
 * before every test.
 */
package com.alvaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Looper;

import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.internal.editor.modal.SEO;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.BelveZaInfo;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.alvaza.models.Particle;
import com.alvaza.models.Scene;
import com.alvaza.models.VideoConfig;
import com.alvaza.models.VisualFilterConfig;
import com.alvaza.models.caption.CaptionLiteObject;
import com.alvaza.models.caption.CaptionObject;
import com.alvaza.models.internal.AEFragTimeLine;
import com.alvaza.models.internal.BelveZaInfoImpl;
import com.alvaza.utils.BelveZaUtils;
import com.dordavia.SdkEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The video engine's features, driven the way the app's screens drive them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VirtualVideoJobsTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The SDK must report success before any engine object is made in a test.
        assertTrue(SdkEntry.initialize(context));
    }

    // A video built into a VirtualVideoView plays, pauses and seeks on the view's clock.
    @Test
    public void aBuiltPreviewPlaysPausesAndSeeksThroughItsScenes() throws Exception {
        // Two pictures, each lasting IMAGE_DEFAULT_DURATION, so the preview lasts twice that; the
        // final 6 s position at completion means each picture lasts 3 s.
        VirtualVideo video = new VirtualVideo();
        video.addScene(sceneOf(picture("one.png", 64, 48)));
        video.addScene(sceneOf(picture("two.png", 48, 64)));
        VirtualVideoView view = new VirtualVideoView(context);
        List<String> events = new ArrayList<>();
        // Events are recorded in order, so the list comparisons below also catch an error report
        // or an early completion.
        view.setOnPlaybackListener(new PlayerControl.PlayerListener() {
            @Override
            public void onPlayerPrepared() {
                events.add("prepared");
            }

            @Override
            public void onGetCurrentPosition(float position) {
            }

            @Override
            public void onPlayerCompletion() {
                events.add("completed");
            }

            @Override
            public boolean onPlayerError(int what, int extra) {
                events.add("error " + what);
                return true;
            }
        });

        video.build(view);
        // idle(0) runs the tasks already due, and the view reports prepared among them.
        idle(0);
        assertEquals(Arrays.asList("prepared"), events);
        assertEquals(2 * MediaObject.IMAGE_DEFAULT_DURATION, view.getDuration(), 0.001f);

        view.start();
        // 1000 ms of play moves the view's clock to about 1 s. The idle after pause checks that
        // the clock then stays there.
        idle(1000);
        view.pause();
        idle(1000);
        assertFalse(view.isPlaying());
        assertEquals(1f, view.getCurrentPosition(), 0.05f);

        // Playing one second from 5.5 s would pass the 6 s end, so the view stops at exactly 6,
        // reports completion once and is no longer playing.
        view.seekTo(5.5f);
        view.start();
        idle(1000);
        assertEquals(Arrays.asList("prepared", "completed"), events);
        assertFalse(view.isPlaying());
        assertEquals(6f, view.getCurrentPosition(), 0.001f);
    }

    // Probing a picture, as HomeActivity_New does before an export, and opening it as media.
    @Test
    public void probingAPictureGivesItsSizeAndStillLength() throws Exception {
        String path = picture("probe.png", 64, 48);
        VideoConfig config = new VideoConfig();

        // getMediaInfo returns a picture's length as the still default and writes its pixel size,
        // 64x48, into the given config.
        assertEquals(MediaObject.IMAGE_DEFAULT_DURATION, VirtualVideo.getMediaInfo(path, config, true), 0f);
        assertEquals(64, config.getVideoWidth());
        assertEquals(48, config.getVideoHeight());
        // Opening the same path as a MediaObject gives the same size and length, typed as an
        // image.
        MediaObject media = new MediaObject(context, path);
        assertEquals(MediaType.MEDIA_IMAGE_TYPE, media.getMediaType());
        assertEquals(MediaObject.IMAGE_DEFAULT_DURATION, media.getDuration(), 0f);
        assertEquals(64, media.getWidth());
        assertEquals(48, media.getHeight());
    }

    // A template JSON loaded as AEPreviewActivity loads it, then laid end to end as
    // AEDetailActivity lays a template and its copy.
    @Test
    public void aTemplateIsReadBackAndPlacedOnTheTimeline() throws Exception {
        // The template from loadTemplate: 75 frames at 25 fps make 3 s.
        BelveZaInfo info = loadTemplate();

        assertEquals(320, info.getWidth());
        assertEquals(240, info.getHeight());
        assertEquals(25f, info.getFPS(), 0f);
        assertEquals(3f, info.getDuration(), 0.001f);
        List<BelveZaInfo.LayerInfo> layers = info.getLayers();
        assertEquals(2, layers.size());
        // Layers come back background first, the reverse of the JSON's order. The background spans
        // 0 to 3 s with its 320x240 aspect. The slot runs from frame 25, which is 1 s, to 3 s,
        // with the 2:1 aspect of its 200x100 asset.
        assertLayer(layers.get(0), "background", BelveZaInfo.LayerType.NONE_EDIT, 0f, 3f, 320 / 240f);
        assertLayer(layers.get(1), "ReplaceablePic1", BelveZaInfo.LayerType.EDIT, 1f, 3f, 2f);

        VirtualVideo video = new VirtualVideo();
        video.addBelveZa(info);
        // The copy is placed at 3 s, where the first template ends, so the built preview lasts 3 +
        // 3 = 6 s.
        video.addBelveZa(info.copy(), info.getDuration());
        VirtualVideoView view = new VirtualVideoView(context);
        video.build(view);
        idle(0);
        assertEquals(2 * info.getDuration(), view.getDuration(), 0.001f);
    }

    // The fragment on a Scene: it starts at its scene's offset, which counts the fraction
    // of an earlier 2.5 s scene (it was cut to whole seconds).
    @Test
    public void aTemplateOnALaterSceneStartsAtThatScenesOffset() throws Exception {
        // The cast gives access to setMediaObject. Layer 1 is ReplaceablePic1, and the 40x20
        // bitmap put in it is the media whose placement is checked.
        BelveZaInfoImpl info = (BelveZaInfoImpl) loadTemplate();
        MediaObject slot = new MediaObject(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
        info.getLayers().get(1).setMediaObject(slot);
        Scene first = sceneOf(picture("first.png", 64, 48));
        // Lengthens the first scene to 2.5 s, so the second scene starts at a fractional offset.
        first.getAllMedia().get(0).setTimelineRange(0f, 2.5f);
        Scene second = sceneOf(picture("second.png", 64, 48));
        // The fragment starts 0.5 s into the second scene.
        second.getAllBelveZaList().add(new AEFragTimeLine(info, 0.5f, 0f, 0f, false));
        VirtualVideo video = new VirtualVideo();
        video.addScene(first);
        video.addScene(second);

        video.build(new VirtualVideoView(context));
        // Once built, the slot's span should start at 2.5 + 0.5 + 1 = 4 s and end at 2.5 + 0.5 + 3
        // = 6 s. Without the first scene's half second, the span would run from 3500 to 5500 ms
        // instead.
        idle(0);

        // The template from 2.5 + 0.5 s; its picture layer from 1 s of it to its end.
        assertSpan(slot.getInsertAtImp(), 4000, 6000);
    }

    // A one-picture caption and a two-part caption added to a video, read back once built.
    @Test
    public void captionsAddedToAVideoAreBoundToTheirTimes() throws Exception {
        VirtualVideo video = new VirtualVideo();
        video.addScene(sceneOf(picture("scene.png", 64, 48)));
        CaptionLiteObject title = caption("title.png", 1f, 2f);
        video.addCaptionLiteObject(title);
        CaptionLiteObject first = caption("first.png", 0.5f, 1.5f);
        CaptionLiteObject second = caption("second.png", 1.5f, 2.5f);
        // The two parts use different pictures, so the bound map, keyed by each part's picture
        // path, has two entries.
        CaptionObject words = new CaptionObject(Arrays.asList(first, second));
        video.addCaption(words);

        video.build(new VirtualVideoView(context));
        idle(0);

        // The single-picture title is bound to one internal object spanning 1000 to 2000 ms.
        assertEquals(1, title.getBindInternalObject().size());
        assertSpan(title.getBindInternalObject().get(0), 1000, 2000);
        Map<String, List<SEO>> parts = words.getBindInternalObject();
        assertEquals(2, parts.size());
        // Each part's list holds its own span: 0.5 to 1.5 s and 1.5 to 2.5 s, in milliseconds.
        assertSpan(parts.get(first.getPath()).get(0), 500, 1500);
        assertSpan(parts.get(second.getPath()).get(0), 1500, 2500);
    }

    // A word shown twice: both parts of a caption that share a picture stay bound.
    @Test
    public void captionPartsSharingAPictureAreBothBound() throws Exception {
        VirtualVideo video = new VirtualVideo();
        video.addScene(sceneOf(picture("scene.png", 64, 48)));
        CaptionLiteObject first = caption("word.png", 0.5f, 1.5f);
        // Same file name, so both parts have the same path and share one key in the bound map; the
        // list under that key must hold both.
        CaptionLiteObject again = caption("word.png", 1.5f, 2.5f);
        CaptionObject words = new CaptionObject(Arrays.asList(first, again));
        video.addCaption(words);

        VirtualVideoView view = new VirtualVideoView(context);
        video.build(view);
        idle(0);
        assertEquals(2, words.getBindInternalObject().get(first.getPath()).size());
        // updateCaption rebinds the parts in the built view. Afterwards the shared list must still
        // hold both, in time order.
        video.updateCaption(view, words);

        List<SEO> seos = words.getBindInternalObject().get(first.getPath());
        assertEquals(2, seos.size());
        assertSpan(seos.get(0), 500, 1500);
        assertSpan(seos.get(1), 1500, 2500);
    }

    // A scene edited in a built preview goes back in its own place: under the captions bound
    // after it, with the background media beside it kept.
    @Test
    public void anUpdatedSceneKeepsItsPlaceUnderTheCaptionsAndBesideTheBackgroundMedia() throws Exception {
        Scene scene = sceneOf(picture("scene.png", 64, 48));
        VirtualVideo video = new VirtualVideo();
        video.addScene(scene);
        video.addBackgroundMedia(new MediaObject(context, picture("backdrop.png", 64, 48)));
        video.addCaptionLiteObject(caption("title.png", 0f, 1f));
        VirtualVideoView view = new VirtualVideoView(context);
        video.build(view);
        idle(0);
        // Reads the internal view's private visuals list by reflection, so renaming that field
        // breaks this test. The list is held by reference, so it reflects the update below.
        java.lang.reflect.Field field = view.getInternalView().getClass().getDeclaredField("visuals");
        field.setAccessible(true);
        List<VisualM> layers = (List<VisualM>) field.get(view.getInternalView());
        // A snapshot of the layer order after build, to compare with the live list after the
        // update.
        List<VisualM> expected = new ArrayList<>(layers);
        // The scene's group as built; updateScene puts a new one in its place.
        VisualM built = scene.getExtScene().getMGroup();

        assertTrue(video.updateScene(scene));

        // The only expected change is the old group swapped for the new one at the same index, so
        // the caption layer stays after it and the background media beside it.
        expected.set(expected.indexOf(built), scene.getExtScene().getMGroup());
        assertEquals(expected, layers);
    }

    // A picture caption sent between screens keeps the animations set on it.
    @Test
    public void aParcelledCaptionKeepsItsAnimations() throws Exception {
        CaptionLiteObject sent = caption("title.png", 1f, 2f);
        // Animation slot 1 gets id 12, duration 0.5 and cycle duration 0.25; these three values
        // must survive the parcel.
        sent.setAnimation(1, 12, 0.5f, 0.25f);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // Rewinds the parcel, so CREATOR reads from the first written byte.
        parcel.setDataPosition(0);
        CaptionLiteObject got = CaptionLiteObject.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(12, got.getAnimation(1).getAnimId());
        assertEquals(0.5f, got.getAnimation(1).getDuration(), 0f);
        assertEquals(0.25f, got.getAnimation(1).getCycleDuration(), 0f);
    }

    // A particle emitter added to a video is made for the preview over its time range.
    @Test
    public void aParticleAddedToAVideoEmitsInItsRange() throws Exception {
        VirtualVideo video = new VirtualVideo();
        video.addScene(sceneOf(picture("sky.png", 64, 48)));
        Particle particle = new Particle();
        particle.setTimeline(1f, 2.5f);
        // The emitter is accepted at once, but its effect object is made only during build, so it
        // is still null here.
        assertTrue(video.addParticle(particle));
        assertNull(particle.mParticleEffect);

        video.build(new VirtualVideoView(context));
        idle(0);

        // setTimeline(1, 2.5) in seconds becomes a span of 1000 to 2500 ms.
        assertSpan(particle.mParticleEffect, 1000, 2500);
    }

    // A filter on a scene's media (it never reached the media's picture) and a filter
    // effect over part of the timeline.
    @Test
    public void aSceneFilterReachesItsPictureAndAnEffectIsPlacedInItsRange() throws Exception {
        Scene scene = sceneOf(picture("warm.png", 64, 48));
        // A filter config with key 3 and one value, 0.5; the built picture's filter map is looked
        // up by that same key.
        scene.changeFilterList(Arrays.asList(new VisualFilterConfig(3, new float[]{0.5f})));
        VirtualVideo video = new VirtualVideo();
        video.addScene(scene);
        EffectInfo effect = new EffectInfo(7);
        effect.setTimelineRange(1f, 2f);
        video.addEffect(effect);

        video.build(new VirtualVideoView(context));
        idle(0);

        // After build, the scene's first media is bound to an ImageObject, whose filters must
        // include the scene's config.
        ImageObject picture = scene.getAllMedia().get(0).getBindedImageObject();
        VisualM.VisualParams filter = picture.getFilters().get(3);
        assertNotNull("the scene's filter on its picture", filter);
        assertEquals(0.5f, filter.values[0], 0f);
        // The effect's 1 to 2 s range becomes 1000 to 2000 ms.
        assertSpan(effect.getInsertAtImp(), 1000, 2000);
    }

    // Music added to a video plays over its own range of the timeline.
    @Test
    public void musicAddedToAVideoPlaysInItsTimelineRange() throws Exception {
        // An 8000 ms track, longer than the range used, so the range alone decides where the music
        // ends.
        String song = audio("song.mp3", 8000);
        VirtualVideo video = new VirtualVideo();
        video.addScene(sceneOf(picture("still.png", 64, 48)));
        Music music = new Music(song);
        music.setTimelineRange(1f, 5f);
        video.addMusic(music);
        VirtualVideoView view = new VirtualVideoView(context);

        video.build(view);
        idle(0);

        // The preview lasts until the music's 5 s end, not the single picture's own length.
        assertEquals(5f, view.getDuration(), 0.001f);
    }

    // MusicPlayer plays the picked range of a track over MediaPlayer, as LocalMusicFragment does.
    @Test
    public void musicPlayerPlaysTheChosenRangeAndCompletesAtItsEnd() throws Exception {
        String song = audio("track.mp3", 8000);
        // MediaPlayer's shadow needs its own entry: an 8000 ms track with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(8000, 0));
        MusicPlayer player = new MusicPlayer(context);
        List<String> events = new ArrayList<>();
        float[] progress = {0};
        player.setDataSource(song);
        // Plays 2000 to 5000 ms of the track, a range of 3000 ms.
        player.setTimeRange(2000, 5000);
        player.setOnPreparedListener(p -> events.add("prepared"));
        player.setOnCompletionListener(p -> events.add("completed at " + p.getCurrentPosition()));
        player.setProgressListener((p, percent) -> progress[0] = percent);
        // The shadow finishes preparing when the looper runs, so prepared is heard before start.
        idle(0);
        assertEquals(Arrays.asList("prepared"), events);

        player.start();
        idle(1500);
        // Position counts from the start of the range: 1500 ms in, half of 3000, hence progress
        // near 0.5.
        assertEquals(1500, player.getCurrentPosition());
        assertEquals(0.5f, progress[0], 0.04f);
        // Another 2000 ms would reach 3500, past the 3000 ms range, so playback stops at the
        // range's end and reports 3000 at completion.
        idle(2000);
        assertEquals(Arrays.asList("prepared", "completed at 3000"), events);
        assertFalse(player.isPlaying());
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs every task due by then; 0 runs only what
        // is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A 3 s, 320x240 template at 25 fps: a background layer, and a picture slot from 1 s. */
    private BelveZaInfo loadTemplate() throws Exception {
        // Frame rate 25 with frames 0 to 75 gives 3 s. ReplaceablePic1 shows the 200x100 image
        // from frame 25, and background shows the full-frame image for all 75 frames.
        String json = "{\"v\":\"5.5.2\",\"fr\":25,\"ip\":0,\"op\":75,\"w\":320,\"h\":240,\"assets\":["
                + "{\"id\":\"image_0\",\"w\":200,\"h\":100,\"u\":\"images/\",\"p\":\"img_0.png\"},"
                + "{\"id\":\"image_1\",\"w\":320,\"h\":240,\"u\":\"images/\",\"p\":\"img_1.png\"}],\"layers\":["
                + "{\"ind\":1,\"ty\":2,\"nm\":\"ReplaceablePic1\",\"refId\":\"image_0\",\"ip\":25,\"op\":75},"
                + "{\"ind\":2,\"ty\":2,\"nm\":\"background\",\"refId\":\"image_1\",\"ip\":0,\"op\":75}]}";
        File data = new File(context.getCacheDir(), "data.json");
        Files.write(data.toPath(), json.getBytes(StandardCharsets.UTF_8));
        BelveZaInfo[] loaded = {null};
        // The load runs asynchronously; a failure throws, so the test fails with the loader's code
        // and message.
        BelveZaUtils.load(data.getPath(), new BelveZaUtils.BelveZaListener() {
            @Override
            public void onLoadComplete(BelveZaInfo info) {
                loaded[0] = info;
            }

            @Override
            public void onLoadFailed(int code, String msg) {
                throw new AssertionError(code + " " + msg);
            }
        });
        // Polls for at most 500 rounds of 10 ms, about 5 s. Each round sleeps so the load can
        // progress, then idles so callbacks posted to the main looper are delivered.
        for (int i = 0; i < 500 && loaded[0] == null; i++) {
            Thread.sleep(10);
            idle(0);
        }
        // Still null after polling means the load never completed.
        assertNotNull(loaded[0]);
        return loaded[0];
    }

    private String picture(String name, int width, int height) throws Exception {
        File file = new File(context.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // try-with-resources closes the stream, so the PNG is fully written before its path is
        // used.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** A sound file as the device's media framework reports it. */
    private String audio(String name, int ms) throws Exception {
        File file = new File(context.getCacheDir(), name);
        // The file is empty; only the shadow metadata below gives it a length and an audio track.
        file.createNewFile();
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        return file.getPath();
    }

    private Scene sceneOf(String path) throws Exception {
        Scene scene = VirtualVideo.createScene();
        scene.addMedia(new MediaObject(context, path));
        return scene;
    }

    private CaptionLiteObject caption(String name, float from, float to) throws Exception {
        // Each caption is a 40x10 picture, with the same size passed to the caption, over the
        // range from to to, in seconds.
        CaptionLiteObject caption = new CaptionLiteObject(picture(name, 40, 10), 40, 10);
        caption.setTimelineRange(from, to);
        return caption;
    }

    private static void assertLayer(BelveZaInfo.LayerInfo layer, String name, BelveZaInfo.LayerType type,
                                    float start, float end, float aspectRatio) {
        assertEquals(name, layer.getName());
        assertEquals(type, layer.getLayerType());
        // Times are in seconds, compared within a millisecond.
        assertEquals(start, layer.getStartTime(), 0.001f);
        assertEquals(end, layer.getEndTime(), 0.001f);
        assertEquals(aspectRatio, layer.getAspectRatio(), 0.001f);
    }

    private static void assertSpan(VisualM visual, int startMs, int endMs) {
        assertNotNull(visual);
        // Spans are compared exactly in integer milliseconds, so a start at 1 s must read 1000.
        assertEquals(startMs, visual.getTimelineStart());
        assertEquals(endMs, visual.getTimelineEnd());
    }
}
