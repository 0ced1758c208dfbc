/*
 * Checks that ThemeLoader reads a theme folder's config.json in its version 2, 1 and 0 layouts
 * into a ThemeInfo, and what that theme then builds as timeline effects. Each test writes a folder
 * with theme(), which saves small PNGs at the relative paths it is given and then config.json. It
 * loads the folder with load(), which fails at once unless loadTheme returns true. It compares the
 * built effects through spans(), which turns each one into a label of class name and millisecond
 * ranges. Config times are in seconds and come back in milliseconds, so each expected label can be
 * traced from the JSON.
 */
package com.alvaza.models.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.alvaza.internal.editor.modal.BaseEffect;
import com.alvaza.internal.editor.modal.ImageObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A theme folder's config.json in each of its three layouts, and what the theme then builds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeLoaderTest {
    /**
     * Frame-effect fields shared by several configs: a png filter over 2 pictures with imageName
     * f, which the configs pair with f0.png and f1.png inside the folder the effect names.
     */
    private static final String FRAMES = "\"filter\":\"png\",\"images\":2,\"imageName\":\"f\"";

    @Test
    public void configsOfVersions2To0AreReadIntoThemes() throws Exception {
        // Version 2: the config is also the theme's AE template; its fixed layer takes the asset
        // file, found without the "images/" folder it names.
        File v2 = theme("v2", "{\"ver\":2,\"nm\":\"Sunny\",\"v\":\"5.5.2\",\"fr\":25,\"ip\":0,\"op\":75,\"w\":320,\"h\":240,"
                + "\"assets\":[{\"id\":\"image_0\",\"u\":\"images/\",\"p\":\"bg.png\"}],"
                + "\"layers\":[{\"ty\":2,\"nm\":\"background\",\"refId\":\"image_0\"}],"
                + "\"rdsetting\":{\"fr\":29.97,"
                + "\"effects\":{\"effects\":[{" + FRAMES + ",\"begintime\":1,\"duration\":2,\"fileName\":\"frames\"}]},"
                + "\"background\":[{\"begintime\":0.5,\"duration\":2,\"src\":\"bg.png\"}]}}",
                "bg.png", "frames/f0.png", "frames/f1.png");
        ThemeInfo sunny = load(v2);
        assertEquals("Sunny", sunny.getName());
        // In version 2 the root path is config.json itself, since that file is also the template.
        assertEquals(new File(v2, "config.json").getPath(), sunny.getRootPath());
        // The only keyword here is the path of bg.png resolved inside the theme folder.
        assertEquals(Arrays.asList(new File(v2, "bg.png").getPath()), sunny.getKeywords());
        // The rdsetting rate of 29.97 comes back as 30, not 29, so it is not simply truncated.
        assertEquals(30, sunny.getFrameRate());
        // The background entry's begintime 0.5 and duration 2 give the timeline span 500..2500,
        // and the same range trims bg.png.
        assertEquals(Collections.singletonList("ImageObject 500..2500 of bg.png 500..2500"),
                spans(sunny.getVideoInfos().get(0).toMediaObject()));
        // The frames effect, begintime 1 and duration 2, becomes a single SEO at 1000..3000; the
        // background is not among these media objects.
        assertEquals(Arrays.asList("SEO 1000..3000"), spans(sunny.toMediaObjects(false, false, 100)));

        // Version 1: opening and ending tracks (their lengths kept as width and height), ending
        // titles, and a middle with a moving sticker and frame effects placed after the opening.
        File v1 = theme("v1", "{\"ver\":1,\"name\":\"Old\",\"ae\":{\"data\":\"ae.json\",\"bgArray\":[\"a.png\"]},"
                + "\"piantou\":{\"video\":[" + clip(0, 1.5, "head") + "]},"
                + "\"middle\":{\"animations\":[{\"w\":100,\"h\":100,\"begintime\":1,\"duration\":2,\"type\":\"move\",\"tracks\":["
                + "{\"tp\":0,\"x\":50,\"y\":50,\"cx\":50,\"cy\":50,\"sw\":1,\"sh\":1,\"fi\":0.2,\"fo\":0},"
                + "{\"tp\":1,\"x\":60,\"y\":50,\"cx\":50,\"cy\":50,\"sw\":1,\"sh\":1,\"fi\":0,\"fo\":0.3}]}],"
                + "\"effects\":[{" + FRAMES + ",\"begintime\":0,\"duration\":1,\"fileName\":\"frames\"}]},"
                + "\"end\":{\"video\":[" + clip(0, 2, "tail") + "],\"duration\":1,\"titles\":[{\"title\":\"The end\","
                + "\"fontname\":\"\",\"fontsize\":20,\"begintime\":0,\"duration\":1,\"x\":10,\"y\":10,\"w\":50,\"h\":20}]}}",
                "head.png", "tail.png", "frames/f0.png", "frames/f1.png");
        ThemeInfo old = load(v1);
        assertEquals("Old", old.getName());
        // Version 1 takes the root path from ae.data and the keywords from ae.bgArray, both
        // resolved against the theme folder.
        assertEquals(new File(v1, "ae.json").getPath(), old.getRootPath());
        assertEquals(Arrays.asList(new File(v1, "a.png").getPath()), old.getKeywords());
        // Width holds the opening clip's 1.5 s as 1500 ms.
        assertEquals(1500, old.getWidth());
        assertEquals(3000, old.getHeight());
        // Opening and ending clips sit at 0..0 on the timeline and carry only their trims; the
        // frames effect at begintime 0, duration 1, is shifted by the 1500 ms opening to
        // 1500..2500.
        assertEquals(Arrays.asList("ImageObject 0..0 of head.png 0..1500", "ImageObject 0..0 of tail.png 0..2000",
                "MGroup 0..1000", "AnimationEffects 1000..2000", "SEO 1500..2500"), spans(old.toMediaObjects(false, false, 100)));

        // Version 0: "aet" takes over the template "lt" named; effects read their frames from
        // "path".
        File v0 = theme("v0", "{\"theme\":\"Older\",\"lt\":{\"data\":\"lt.json\",\"bgArry\":[\"l.png\"]},"
                + "\"aet\":{\"data\":\"aet.json\",\"bgArry\":[\"t.png\"]},\"piantou\":{\"video\":[" + clip(0, 1, "head") + "]},"
                + "\"mid\":{\"effects\":[{" + FRAMES + ",\"begintime\":0,\"duration\":1,\"path\":\"frames\"}]}}",
                "head.png", "frames/f0.png", "frames/f1.png");
        ThemeInfo older = load(v0);
        assertEquals("Older", older.getName());
        assertEquals(new File(v0, "aet.json").getPath(), older.getRootPath());
        // The keywords come from aet's bgArry key, spelled that way in version 0, and not from
        // lt's.
        assertEquals(Arrays.asList(new File(v0, "t.png").getPath()), older.getKeywords());
        assertEquals(1000, older.getWidth());
        // Here the 1000 ms opening shifts the effect's 0..1000 to 1000..2000.
        assertEquals(Arrays.asList("ImageObject 0..0 of head.png 0..1000", "SEO 1000..2000"),
                spans(older.toMediaObjects(false, false, 100)));
    }

    @Test
    public void aTitleAnimationLackingItsEndIsSkippedAndTheThemeStillBuilds() throws Exception {
        // The title's one animation has a start state but no end state; load() below still
        // requires loadTheme to return true.
        File dir = theme("fade", "{\"ver\":1,\"name\":\"Fade\",\"end\":{\"video\":[" + clip(0, 2, "tail") + "],\"duration\":1,"
                + "\"titles\":[{\"title\":\"The end\",\"fontname\":\"\",\"fontsize\":20,\"begintime\":0,\"duration\":1,"
                + "\"x\":10,\"y\":10,\"w\":50,\"h\":20,\"animations\":[{\"time\":0.5,"
                + "\"start\":{\"scale\":1,\"alpha\":0,\"x\":0,\"y\":10,\"w\":50,\"h\":20}}]}]}}", "tail.png");
        // The ending clip and the title's MGroup at 0..1000 are still built.
        assertEquals(Arrays.asList("ImageObject 0..0 of tail.png 0..2000", "MGroup 0..1000"),
                spans(load(dir).toMediaObjects(false, false, 100)));
    }

    @Test
    public void aScreenEffectOfOnePictureIsBlendedRatherThanPlayedAsFrames() throws Exception {
        // filterType image with one picture, f0.png, under the screen filter, against the
        // two-picture frame effects of the other configs.
        File dir = theme("screen", "{\"ver\":1,\"name\":\"Glow\",\"middle\":{\"effects\":[{\"filter\":\"screen\",\"filterType\":\"image\","
                + "\"images\":1,\"imageName\":\"f\",\"begintime\":0,\"duration\":1,\"fileName\":\"frames\"}]}}", "frames/f0.png");
        // The effect yields one BlendVisualM over its 0..1000 and no SEO.
        assertEquals(Arrays.asList("BlendVisualM 0..1000"), spans(load(dir).toMediaObjects(false, false, 100)));
    }

    private static String clip(double begin, double duration, String name) {
        // Builds one clip entry in seconds whose src and music share the name, so the test must
        // create name.png for each clip it uses.
        return "{\"begintime\":" + begin + ",\"duration\":" + duration + ",\"src\":\"" + name + ".png\",\"music\":\"" + name + ".mp3\"}";
    }

    private static File theme(String name, String config, String... pictures) throws Exception {
        // Each test uses its own folder name under the app's cache directory, so the configs do
        // not share files.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        for (String picture : pictures) {
            File file = new File(dir, picture);
            // mkdirs on each picture's parent creates the theme folder and subfolders such as
            // frames; Files.write below needs that folder, so at least one picture must be given.
            file.getParentFile().mkdirs();
            // Every picture is the same 32×16 bitmap filled green and saved as a full-quality PNG.
            Bitmap bitmap = Bitmap.createBitmap(32, 16, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GREEN);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // config.json is written last, in UTF-8, at the folder root whose path load() passes on.
        Files.write(new File(dir, "config.json").toPath(), config.getBytes(StandardCharsets.UTF_8));
        return dir;
    }

    private static ThemeInfo load(File dir) throws Exception {
        // The folder is set on the info before loadTheme is called with the same path.
        ThemeInfo info = new ThemeInfo();
        info.setDir(dir.getPath());
        // A false return from loadTheme fails the test here, before any getter is checked.
        assertTrue(ThemeLoader.getInstance().loadTheme(info, dir.getPath()));
        return info;
    }

    private static List<String> spans(BaseEffect... effects) {
        // Wraps single effects, such as a video info's media object, for the list form below.
        return spans(Arrays.asList(effects));
    }

    private static List<String> spans(List<BaseEffect> effects) {
        List<String> out = new ArrayList<>();
        for (BaseEffect e : effects) {
            // Labels read as class name and timeline start..end, for example SEO 1000..3000.
            String label = e.getClass().getSimpleName() + " " + e.getTimelineStart() + ".." + e.getTimelineEnd();
            if (e instanceof ImageObject) {
                ImageObject image = (ImageObject) e;
                // Image objects also add their file name and trim range, so "ImageObject 0..0 of
                // head.png 0..1500" means timeline 0..0 with a 1500 ms trim.
                label += " of " + new File(image.getPath()).getName() + " " + image.getTrimStart() + ".." + image.getTrimEnd();
            }
            out.add(label);
        }
        return out;
    }
}
