/*
 * Turns a downloaded template zip into an AETemplateInfo. parseAE unzips it, finds the animation
 * with findData at the top or in a single subfolder, and parses it. It then sorts that folder's
 * files by name into font, music, backgrounds and overlays, and walks the layers into text slots
 * and default media. It refills the shared static default-media list, so each call replaces the
 * previous template's entries.
 */
package com.dordavia.ae;

import android.util.JsonReader;

import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.models.BlendEffectObject;
import com.dordavia.ae.model.AETemplateInfo;
import com.dordavia.ae.model.AETextLayerInfo;
import com.dordavia.ae.model.BackgroundMedia;

import org.json.JSONException;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;

import ae.animation.core.AEComposition;
import ae.animation.core.parser.AEParser;
import animation.engine.core.ImageSize;
import app.belveza.imagelayer.LayerModel;

/**
 * Unpacks a downloaded AE template. The zip holds the animation (a bodymovin .json, "data.json"
 * when it has several, at its root or in its one folder) with its images, and may hold the
 * template's music (an audio file), background media ("background*") and screen-blended overlays
 * ("screen*").
 */
public final class AETemplateUtils {
    private AETemplateUtils() {
    }

    /**
     * Unpacks the zip beside itself and reads the animation with the engine's parser. Its
     * replaceable layers give the text slots and the default media (mListDefaultMeida, refilled).
     */
    public static AETemplateInfo parseAE(String zipFile) throws JSONException, IOException {
        File folder = new File(FileUtils.unzip(zipFile, new File(zipFile).getParent()));
        File data = findData(folder);
        if (data == null) {
            File[] dirs = folder.listFiles(File::isDirectory);
            // The fallback applies only when there is exactly one subfolder; with none or several,
            // an IOException follows.
            data = dirs != null && dirs.length == 1 ? findData(dirs[0]) : null;
            if (data == null) {
                throw new IOException("No animation in " + zipFile);
            }
            // Switching folders makes the file scan and the default media paths resolve beside the
            // animation file.
            folder = dirs[0];
        }
        AEComposition composition;
        try (JsonReader reader = new JsonReader(new FileReader(data))) {
            composition = AEParser.parse(reader);
        }
        AETemplateInfo info = new AETemplateInfo();
        info.setDataPath(data.getAbsolutePath());
        File[] files = folder.listFiles(File::isFile);
        // Sorting fixes the choices below: the alphabetically first font is kept, and the last
        // audio file wins because setMusicPath overwrites, so "a.mp3" and "b.wav" give b.wav.
        Arrays.sort(files);
        String ttf = null;
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (name.endsWith(".ttf") || name.endsWith(".otf")) {
                ttf = ttf == null ? file.getAbsolutePath() : ttf;
            } else if (name.matches(".*\\.(mp3|aac|m4a|wav|ogg)")) {
                info.setMusicPath(file.getAbsolutePath());
            } else if (name.startsWith("background")) {
                info.getBackground().add(new BackgroundMedia(file.getAbsolutePath()));
            } else if (name.startsWith("screen")) {
                // The overlay spans the whole animation: the composition duration is divided by
                // 1000, so 5000 gives 0 to 5.0.
                info.getBlendEffectObject().add(new BlendEffectObject(BlendEffectObject.EffectObjectType.SCREEN,
                        file.getAbsolutePath(), null, 0f, composition.getDuration() / 1000f));
            }
        }
        AETemplateInfo.mListDefaultMeida.clear();
        for (LayerModel layer : composition.layers) {
            String name = layer.name.toLowerCase(Locale.ROOT);
            ImageSize image = layer.refId == null ? null : composition.images.get(layer.refId);
            if (name.startsWith("replaceabletext")) {
                // The slot size comes from the layer's image asset, then a positive precomp size,
                // then the composition bounds.
                int width = image != null ? image.width : layer.preCompWidth > 0 ? layer.preCompWidth : composition.bounds.width();
                int height = image != null ? image.height : layer.preCompHeight > 0 ? layer.preCompHeight : composition.bounds.height();
                info.getTextLayers().add(new AETextLayerInfo(layer.name, width, height, "", ttf));
            } else if ((name.startsWith("replaceable") || name.contains("frompic")) && image != null) {
                // The image's folder and file name are joined and resolved inside the template
                // folder.
                AETemplateInfo.mListDefaultMeida.add(new File(folder, image.dirName + image.fileName));
            }
        }
        return info;
    }

    private static File findData(File folder) {
        File data = new File(folder, "data.json");
        if (data.isFile()) {
            return data;
        }
        // Without a data.json, whichever .json file the listing returns first is used.
        File[] json = folder.listFiles((dir, name) -> name.toLowerCase(Locale.ROOT).endsWith(".json"));
        return json != null && json.length > 0 ? json[0] : null;
    }
}
