/*
 * Turns a theme folder's config.json into a ThemeInfo: audio clips, video and background clips,
 * blend and filter effects, stickers, titles and keyword file lists. loadTheme reads the file and
 * picks one of three layouts by its ver field: 2 and up for the layered format under rdsetting, 1,
 * or 0 for the oldest keys. It then calls the matching parse helpers, which resolve relative file
 * names against themeInfo.getDir() and append to ThemeInfo's lists. Times given in seconds become
 * whole milliseconds by multiplying by 1000 and truncating, so 1.25 becomes 1250. Nothing clears
 * the lists first, so loading into an already filled ThemeInfo adds to what is there. Titles are
 * also rendered to PNG files in the theme folder while they are parsed.
 */
package com.alvaza.models.theme;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.alvaza.BaseVirtual;
import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.BelveZaInfo;
import com.alvaza.models.BlendEffectObject;
import com.alvaza.models.internal.AEDefaultMedia;
import com.alvaza.models.internal.BelveZaInfoImpl;
import com.alvaza.models.internal.LayerInfoImpl;
import com.alvaza.utils.BelveZaUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThemeLoader {

    public static int defaultWidth = 480;
    public static int defaultHeight = 480;
    public final Matrix matrix = new Matrix();
    private static ThemeLoader instance;

    private ThemeLoader() {
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls; the
     * private constructor leaves this as the only way to get one.
     */
    public static ThemeLoader getInstance() {
        if (instance == null) {
            instance = new ThemeLoader();
        }
        return instance;
    }

    /**
     * Reads the "music" object of ver 1 configs. begintime and duration are optional seconds: a
     * missing one reads as NaN from optDouble, and the int cast turns NaN into 0. fileName is
     * required, and getString throws JSONException without it, which aborts loadTheme.
     */
    @Deprecated
    private void parseLegacyVideo(ThemeInfo themeInfo, JSONObject jsonVideo)
            throws JSONException {
        if (jsonVideo == null) {
            return;
        }
        ThemeMusic srcVideoInfo = new ThemeMusic();
        srcVideoInfo.setBeginTime((int) (jsonVideo.optDouble("begintime") * 1000));
        srcVideoInfo.setDuration((int) (jsonVideo.optDouble("duration") * 1000));
        String src = jsonVideo.getString("fileName");
        srcVideoInfo.setPath(new File(themeInfo.getDir(), src).getAbsolutePath());
        themeInfo.getAudioInfos().add(srcVideoInfo);
    }

    /**
     * Handles rdsetting.music in ver 2 configs. The clip starts at 0 with duration 0, so no time
     * window is taken from the JSON; a missing fileName throws JSONException out to loadTheme.
     */
    private void parseMusicClip(ThemeInfo themeInfo, JSONObject jsonObject)
            throws JSONException {
        if (jsonObject == null) {
            return;
        }
        String src = jsonObject.getString("fileName");
        String path = new File(themeInfo.getDir(), src).getAbsolutePath();
        ThemeMusic music = new ThemeMusic();
        music.setBeginTime(0);
        music.setDuration(0);
        music.setPath(path);
        themeInfo.getAudioInfos().add(music);
    }

    /**
     * Used twice by ver 0 configs, first for "lt" and then for "aet". Both setRootPath and
     * setKeywords replace rather than append, so when both objects carry data or bgArry, the
     * values from "aet" win. Each bgArry entry is resolved against the theme folder.
     */
    @Deprecated
    private void parseLegacyBackgroundList(ThemeInfo themeInfo,
                                           JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        String path = jsonObject.optString("data");
        if (!TextUtils.isEmpty(path)) {
            themeInfo.setRootPath(new File(themeInfo.getDir(), path).getAbsolutePath());
        }

        JSONArray jsonArry = jsonObject.optJSONArray("bgArry");
        if (jsonArry != null) {
            List<String> files = new ArrayList<>();
            for (int i = 0; i < jsonArry.length(); i++) {
                path = jsonArry.optString(i);
                files.add(new File(themeInfo.getDir(), path).getAbsolutePath());
            }

            themeInfo.setKeywords(files);
        }
    }

    /**
     * Ver 1 counterpart of parseLegacyBackgroundList, reading "ae". The file list comes from
     * bgArray, or from aeNoneEdit when bgArray is absent, and it replaces any existing keywords.
     */
    @Deprecated
    private void parseLegacyAeBackgrounds(ThemeInfo themeInfo, JSONObject json) {
        if (null == json) {
            return;
        }

        String path = json.optString("data");
        if (!TextUtils.isEmpty(path)) {
            themeInfo.setRootPath(new File(themeInfo.getDir(), path).getAbsolutePath());
        }

        JSONArray array = json.optJSONArray("bgArray");
        if (null == array) {
            array = json.optJSONArray("aeNoneEdit");
        }

        if (null != array) {
            List<String> files = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                path = array.optString(i);
                files.add(new File(themeInfo.getDir(), path).getAbsolutePath());
            }

            themeInfo.setKeywords(files);
        }
    }

    /**
     * Adds the given blend effects to the theme's effect list.
     */
    public boolean addBlendEffects(ThemeInfo themeInfo, List<BlendEffectObject> effects) {
        // A null list adds nothing and returns false; an empty list also adds nothing but returns
        // true.
        if (null == effects) {
            return false;
        }
        for (BlendEffectObject effect : effects) {
            ClipHelper ti = new ClipHelper();
            String type = effect.getEffectObjectType().name();
            ti.setFilter(type);
            // Only chroma effects carry a key color; other types leave it unset here.
            if (TextUtils.equals(type, BlendEffectObject.EffectObjectType.CHROMA.name())) {
                ti.setChromaColor(effect.getChromaColor());
            }
            ti.setBeginTime((int) (effect.getTimelineFrom() * 1000));
            // Duration is the timeline span, not the trim span: from 1.0 s to 3.5 s gives (3.5 -
            // 1.0) * 1000 = 2500 ms. Trim start and end are converted on their own and are not
            // checked against this duration.
            ti.setDuration((int) ((effect.getTimelineTo() - effect.getTimelineFrom()) * 1000));
            ti.setTrim((int) (effect.getTrimStart() * 1000), (int) (effect.getTrimEnd() * 1000));
            // ClipHelper keeps the software-decode flag in its flipped field and the repeat
            // flag in its reverse field.
            ti.setFlipped(effect.isForceSWDecoder());
            ti.setReverse(effect.isRepeat());
            ti.setFilterType(effect.getFilterType());
            ti.setPath(effect.getMediaPath());
            ti.setMaskPath(effect.getMaskMediaPath());
            themeInfo.getEffectInfos().add(ti);
        }

        return true;
    }

    /**
     * Appends the top-level "sound" file for ver 0 and 1 configs. A missing key arrives from
     * optString as an empty string and is ignored. The clip is stored with a duration of -1 rather
     * than a measured length.
     */
    private void addSoundClip(ThemeInfo themeInfo, String path)
            throws JSONException {

        if (!TextUtils.isEmpty(path)) {
            ThemeMusic srcVideoInfo = new ThemeMusic();
            srcVideoInfo.setBeginTime(0);
            srcVideoInfo.setDuration(-1);
            srcVideoInfo.setPath(new File(themeInfo.getDir(), path).getAbsolutePath());
            themeInfo.getAudioInfos().add(srcVideoInfo);
        }

    }

    /**
     * Reads the legacy "effects" array of the middle track. Each entry's filter key is read
     * outside the try, so an entry without it throws out of the method and ends the whole load;
     * entries whose filter is empty are skipped. Errors inside the try, such as a missing
     * begintime or a png entry without images, drop only that entry after the stack trace is
     * printed.
     */
    private void parseFilters(ThemeInfo themeInfo, JSONArray jsonArray, int ver) throws JSONException {
        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {

            JSONObject effect = jsonArray.getJSONObject(i);
            String type = effect.getString("filter");
            if (TextUtils.isEmpty(type)) {
                continue;
            }
            try {
                ClipHelper ti = new ClipHelper();
                ti.setFilter(type);
                ti.setBeginTime((int) (effect.getDouble("begintime") * 1000));
                ti.setDuration((int) (effect.getDouble("duration") * 1000));
                ti.setReverse(effect.optInt("repeat") == 1);
                ti.setFilterType(effect.optString("filterType"));
                // Ver 1 names the effect media by fileName; ver 0 uses path for the media and src
                // for a mask.
                if (ver >= 1) {
                    String fileName = effect.optString("fileName");
                    if (!TextUtils.isEmpty(fileName)) {
                        ti.setPath(new File(themeInfo.getDir(), fileName).getAbsolutePath());
                    }

                } else {
                    String path = effect.optString("path");
                    if (!TextUtils.isEmpty(path)) {
                        ti.setPath(new File(themeInfo.getDir(), path).getAbsolutePath());
                    }
                    String src = effect.optString("src");
                    if (!TextUtils.isEmpty(src)) {
                        ti.setMaskPath(new File(themeInfo.getDir(), src).getAbsolutePath());
                    }
                }
                // png sequences require a frame count and a name prefix; lastRepeat and
                // repeattoimage default to -1 when absent and become the start and end index.
                // screen entries read the same frame keys but tolerate them being missing.
                if ("png".equalsIgnoreCase(type)) {
                    ti.setFrameCount(effect.getInt("images"));
                    ti.setPrefix(effect.getString("imageName"));
                    ti.setStartIndex(effect.optInt("lastRepeat", -1));
                    ti.setEndIndex(effect.optInt("repeattoimage", -1));
                } else if ("screen".equalsIgnoreCase(type)) {
                    ti.setFrameCount(effect.optInt("images"));
                    ti.setPrefix(effect.optString("imageName"));
                }
                themeInfo.getEffectInfos().add(ti);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Overload that notifies no listener.
     */
    public boolean loadTheme(ThemeInfo themeInfo, String root) throws JSONException {
        return loadTheme(themeInfo, null, root);
    }

    /**
     * Returns false only when the text read from config.json is empty; malformed JSON or a missing
     * required key throws JSONException instead. A config without ver counts as version 0.
     */
    public boolean loadTheme(ThemeInfo themeInfo, ThemeNameListener listener, String rootPath)
            throws JSONException {
        File config = new File(rootPath, "config.json");
        String content = FileUtils.readTxtFile(config.getAbsolutePath());
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        JSONObject jsonObject = new JSONObject(content);
        int ver = jsonObject.optInt("ver", 0);

        // Ver 2 and up. Media assets are parsed before loadAeFragments so that layers can be
        // matched to their files by id.
        if (ver >= 2) {
            themeInfo.setName(jsonObject.optString("nm"));
            List<AEDefaultMedia> medias = parseAeMedia(themeInfo.getDir(), jsonObject.optJSONArray("assets"));
            loadAeFragments(themeInfo, config.getAbsolutePath(), medias);
            JSONObject renderSettingJson = jsonObject.optJSONObject("rdsetting");
            if (renderSettingJson != null) {
                // Frame rate is rounded, not truncated: fr 29.97 becomes 30, and a missing fr
                // defaults to 30.
                themeInfo.setFrameRate((int) Math.round(renderSettingJson.optDouble("fr", 30D)));
                // swDecode applies to every effect in this config and ends up in each ClipHelper's
                // flipped field.
                boolean swDecode = renderSettingJson.optInt("swDecode") == 1;
                // 解析单个音频
                parseMusicClip(themeInfo, renderSettingJson.optJSONObject("music"));
                parseEffects(themeInfo, renderSettingJson.optJSONObject("effects"), ver, swDecode);
                parseClips(themeInfo, renderSettingJson.optJSONArray("background"), ver);
            }
        } else if (ver >= 1) {
            themeInfo.setName(jsonObject.getString("name"));
            parseLegacyAeBackgrounds(themeInfo, jsonObject.optJSONObject("ae"));
            parseVideoTrack(themeInfo, jsonObject.optJSONObject("piantou"), true);
            parseLegacyBackgroundTrack(themeInfo, jsonObject.optJSONObject("middle"), ver);
            parseVideoTrack(themeInfo, jsonObject.optJSONObject("end"), false);
            parseLegacyVideo(themeInfo, jsonObject.optJSONObject("music"));
            addSoundClip(themeInfo, jsonObject.optString("sound"));
        } else {
            themeInfo.setName(jsonObject.getString("theme"));
            parseLegacyBackgroundList(themeInfo, jsonObject.optJSONObject("lt"));
            parseLegacyBackgroundList(themeInfo, jsonObject.optJSONObject("aet"));
            parseVideoTrack(themeInfo, jsonObject.optJSONObject("piantou"), true);
            parseLegacyBackgroundTrack(themeInfo, jsonObject.optJSONObject("mid"), ver);
            parseVideoTrack(themeInfo, jsonObject.optJSONObject("end"), false);

            parseLegacySrcClip(themeInfo, jsonObject.optJSONObject("music"));
            addSoundClip(themeInfo, jsonObject.optString("sound"));
        }

        // The listener hears the name only after every step has run without throwing.
        if (listener != null)
            listener.setThemeName(themeInfo.getName());

        return true;
    }

    /**
     * Builds ver 2 background clips the same way parseLegacyBackgroundTrack builds its
     * backgrounds. Optional times default to 0 through the NaN cast, and clip becomes the crop
     * side (0 when absent). music and src are set only when non-empty. Every clip is marked
     * excluded and not reverse ordered.
     */
    private static void parseClips(ThemeInfo themeInfo, JSONArray background, int ver) throws JSONException {
        if (null == background)
            return;
        for (int i = 0; i < background.length(); i++) {
            JSONObject jsonBg = background.getJSONObject(i);
            ThemeVideoInfo bg = new ThemeVideoInfo();
            bg.setBeginTime((int) (jsonBg.optDouble("begintime") * 1000));
            bg.setDuration((int) (jsonBg.optDouble("duration") * 1000));
            bg.setReverseOrder(false);
            bg.setExcluded(true);
            bg.setCropSide(jsonBg.optInt("clip"));

            String music = jsonBg.optString("music");
            if (!TextUtils.isEmpty(music)) {
                bg.setMusic(new File(themeInfo.getDir(), music).getAbsolutePath());
            }
            String src = jsonBg.optString("src");
            if (!TextUtils.isEmpty(src)) {
                bg.setSrc(new File(themeInfo.getDir(), src).getAbsolutePath());
            }
            themeInfo.getVideoInfos().add(bg);
        }
    }

    /**
     * Ver 0 form of the music clip, which reads its file name from the required src key.
     */
    @Deprecated
    private void parseLegacySrcClip(ThemeInfo themeInfo, JSONObject jsonVideo)
            throws JSONException {
        if (jsonVideo == null) {
            return;
        }
        ThemeMusic srcVideoInfo = new ThemeMusic();
        srcVideoInfo.setBeginTime((int) (jsonVideo.optDouble("begintime") * 1000));
        srcVideoInfo.setDuration((int) (jsonVideo.optDouble("duration") * 1000));
        String src = jsonVideo.getString("src");
        srcVideoInfo.setPath(new File(themeInfo.getDir(), src).getAbsolutePath());
        themeInfo.getAudioInfos().add(srcVideoInfo);
    }

    /**
     * The root path is set to the config file itself, not its folder, and it stays set even when
     * loading fails. BelveZaUtils.loadSync parses the same config.json, and only the none-edit
     * layers are collected. Their paths, after media matching, replace the theme's keywords. An
     * InvalidArgumentException only prints a trace and leaves the keywords as they were.
     */
    private void loadAeFragments(ThemeInfo themeInfo, String configPath, List<AEDefaultMedia> medias) {
        themeInfo.setRootPath(configPath);
        try {
            BelveZaInfo fi = BelveZaUtils.loadSync(configPath);
            ((BelveZaInfoImpl) fi).splitLayers();
            List<LayerInfoImpl> layers = ((BelveZaInfoImpl) fi).getNoneEditLayers();
            // With no none-edit layers, the keywords stay untouched.
            if (null == layers || layers.size() == 0) {
                return;
            }

            int size = layers.size();
            BelveZaInfo.LayerInfo layer;
            List<String> files = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                layer = layers.get(i);
                if (null != medias) {
                    applyMediaToLayer(layer, themeInfo.getDir(), medias);
                }

                files.add(layer.getPath());
            }
            themeInfo.setKeywords(files);
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }

    }

    /**
     * Finds the first media whose id equals the layer's ref id and sets the layer path from it.
     * Later matches are ignored, and a layer with no match keeps its own path. getRefId must not
     * return null here, since equals is called on it.
     */
    private void applyMediaToLayer(BelveZaInfo.LayerInfo layer, String root, List<AEDefaultMedia> medias) {
        for (AEDefaultMedia media : medias) {
            if (!layer.getRefId().equals(media.getId())) {
                continue;
            }
            String path = media.getPath();
            // Falls back to the file without the images/ folder: root/images/img_0.png is retried
            // as root/img_0.png. replace removes every occurrence, not only the first.
            if (!FileUtils.isExist(path) && path.contains("images/")) {
                path = path.replace("images/", "");
            }
            if (FileUtils.isExist(path)) {
                layer.setPath(path);
            } else {
                layer.setPath(new File(root, layer.getName()).getAbsolutePath());
            }

            break;
        }
    }

    /**
     * Builds one media per asset with the path root + u + p, where u and p are joined without a
     * separator: u "images/" and p "img_0.png" give root/images/img_0.png. Missing keys become
     * empty strings or 0. A null assets array yields an empty list.
     */
    private List<AEDefaultMedia> parseAeMedia(String root, JSONArray assets) throws JSONException {
        List<AEDefaultMedia> medias = new ArrayList<>();
        for (int i = 0; assets != null && i < assets.length(); i++) {
            JSONObject asset = assets.getJSONObject(i);
            AEDefaultMedia media = new AEDefaultMedia(asset.optString("id"),
                    new File(root, asset.optString("u") + asset.optString("p")).getAbsolutePath());
            media.setHeight(asset.optInt("h"));
            media.setWidth(asset.optInt("w"));
            medias.add(media);
        }

        return medias;
    }

    /**
     * Reads an opening track (horizontal true) or an ending track. Each video needs begintime,
     * duration, src and music, or JSONException aborts the load. Video durations are summed in
     * milliseconds, plus the track's own duration when titles exist. The sum is stored with
     * setWidth for the opening track and setHeight for the ending one: two videos of 2.0 s and 1.5
     * s plus 3 s of titles give 6500. Without videos or titles, 0 is stored.
     */
    private void parseVideoTrack(ThemeInfo themeInfo, JSONObject jsonVideoTrack, boolean horizontal)
            throws JSONException {
        if (jsonVideoTrack == null) {
            return;
        }
        JSONArray videos = jsonVideoTrack.optJSONArray("video");
        int duration = 0;
        if (videos != null) {
            int videoSize = videos.length();
            for (int i = 0; i < videoSize; i++) {
                JSONObject jsonVideo = videos.getJSONObject(i);
                ThemeVideoInfo videoInfo = new ThemeVideoInfo();
                videoInfo.setBeginTime((int) (jsonVideo.getDouble("begintime") * 1000));
                videoInfo.setDuration((int) (jsonVideo.getDouble("duration") * 1000));
                duration += videoInfo.getDuration();
                videoInfo.setSrc(new File(themeInfo.getDir(), jsonVideo.getString("src")).getAbsolutePath());
                videoInfo.setMusic(new File(themeInfo.getDir(), jsonVideo.getString("music")).getAbsolutePath());
                // The horizontal flag is stored as each video's reverse order setting.
                videoInfo.setReverseOrder(horizontal);
                themeInfo.getVideoInfos().add(videoInfo);
            }
        }

        JSONArray titles = jsonVideoTrack.optJSONArray("titles");
        if (titles != null && titles.length() > 0) {
            ThemeTitles titleInfos = new ThemeTitles();
            titleInfos.setDuration((int) (jsonVideoTrack.getDouble("duration") * 1000));
            // The titles' tail duration is 0 for the opening track and 2 for the ending track.
            titleInfos.setTailDuration(horizontal ? 0 : 2);
            parseTitles(themeInfo, titles, titleInfos);
            themeInfo.getTitleInfos().add(titleInfos);

            duration += titleInfos.getDuration();
        }

        if (horizontal) {
            themeInfo.setWidth(duration);
        } else {
            themeInfo.setHeight(duration);
        }
    }

    /**
     * Only the nested "effects" array is read.
     */
    private void parseEffects(ThemeInfo themeInfo, JSONObject jsonEffects, int ver, boolean swDecode) throws JSONException {
        if (jsonEffects == null) {
            return;
        }
        parseFilterEffects(themeInfo, jsonEffects.optJSONArray("effects"), swDecode);
    }

    /**
     * Ver 0 and 1 middle track: backgrounds, sticker animations, filter effects and an optional
     * single acv filter, appended in that order.
     */
    @Deprecated
    private void parseLegacyBackgroundTrack(ThemeInfo themeInfo,
                                            JSONObject jsonMiddle, int ver) throws JSONException {

        if (jsonMiddle == null) {
            return;
        }

        JSONArray backgrounds = jsonMiddle.optJSONArray("backgrounds");
        for (int i = 0; backgrounds != null && i < backgrounds.length(); i++) {
            JSONObject jsonBg = backgrounds.getJSONObject(i);
            ThemeVideoInfo bg = new ThemeVideoInfo();
            bg.setBeginTime((int) (jsonBg.optDouble("begintime") * 1000));
            bg.setDuration((int) (jsonBg.optDouble("duration") * 1000));
            bg.setReverseOrder(false);
            bg.setExcluded(true);
            bg.setCropSide(jsonBg.optInt("clip"));

            String music = jsonBg.optString("music");
            if (!TextUtils.isEmpty(music)) {
                bg.setMusic(new File(themeInfo.getDir(), music).getAbsolutePath());
            }
            String src = jsonBg.optString("src");
            if (!TextUtils.isEmpty(src)) {
                bg.setSrc(new File(themeInfo.getDir(), src).getAbsolutePath());
            }
            themeInfo.getVideoInfos().add(bg);
        }

        JSONArray animations = jsonMiddle.optJSONArray("animations");
        ThemeSegment segment;
        for (int i = 0; animations != null && i < animations.length(); i++) {

            // Entries for which fromJson returns null are skipped.
            segment = ThemeSegment.fromJson(animations.optJSONObject(i));
            if (segment != null) {
                themeInfo.getStickers().add(segment);
            }
        }

        JSONArray filters = jsonMiddle.optJSONArray("effects");
        if (filters != null) {
            parseFilters(themeInfo, filters, ver);
        }

        JSONObject acv = jsonMiddle.optJSONObject("acv");
        if (acv != null) {
            // The acv filter key is required. An empty filter ends the method, which skips nothing
            // else because acv is the last step.
            String type = acv.getString("filter");
            if (TextUtils.isEmpty(type)) {
                return;
            }
            try {
                // Only a filter of type acv is added. Any exception, including a missing src or
                // time, is swallowed without a trace and the filter is dropped.
                if ("acv".equalsIgnoreCase(type)) {
                    ClipHelper ti = new ClipHelper();
                    ti.setFilter(type);
                    ti.setBeginTime((int) (acv.getDouble("begintime") * 1000));
                    ti.setDuration((int) (acv.getDouble("duration") * 1000));
                    ti.setPath(new File(themeInfo.getDir(), acv.getString("src")).getAbsolutePath());

                    themeInfo.getEffectInfos().add(ti);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Ver 2 effects. This works like parseFilters, except every effect gets the config-wide
     * swDecode flag, the media always comes from fileName, and no mask is read. A missing filter
     * key throws out of the loop; other errors drop only that entry.
     */
    private void parseFilterEffects(ThemeInfo themeInfo, JSONArray effects, boolean swDecode) throws JSONException {
        if (effects == null) {
            return;
        }
        for (int i = 0; i < effects.length(); i++) {

            JSONObject effect = effects.getJSONObject(i);
            String type = effect.getString("filter");
            if (TextUtils.isEmpty(type)) {
                continue;
            }
            try {
                ClipHelper ti = new ClipHelper();
                ti.setFilter(type);
                ti.setFlipped(swDecode);
                ti.setBeginTime((int) (effect.getDouble("begintime") * 1000));
                double duration = effect.getDouble("duration");
                ti.setDuration((int) (duration * 1000));
                ti.setReverse(effect.optInt("repeat") == 1);
                ti.setFilterType(effect.optString("filterType"));
                String fileName = effect.optString("fileName");
                if (!TextUtils.isEmpty(fileName)) {
                    File effectPath = new File(themeInfo.getDir(), fileName);
                    // no duration configured: take it from the media file
                    if (duration <= 0) {
                        // getMediaInfo's result is treated as seconds, so a 4.2 s media gives 4200
                        // ms. If the result is not positive, the configured duration stays, for
                        // example 0.
                        duration = BaseVirtual.getMediaInfo(effectPath.getAbsolutePath(), null);
                        if (duration > 0)
                            ti.setDuration((int) (duration * 1000));
                    }
                    ti.setPath(effectPath.getAbsolutePath());
                }
                // Same frame keys and defaults as in parseFilters.
                if ("png".equalsIgnoreCase(type)) {
                    ti.setFrameCount(effect.getInt("images"));
                    ti.setPrefix(effect.getString("imageName"));
                    ti.setStartIndex(effect.optInt("lastRepeat", -1));
                    ti.setEndIndex(effect.optInt("repeattoimage", -1));
                } else if ("screen".equalsIgnoreCase(type)) {
                    ti.setFrameCount(effect.optInt("images"));
                    ti.setPrefix(effect.optString("imageName"));
                }
                themeInfo.getEffectInfos().add(ti);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds one TitleInfo per JSON title. Each title needs title, fontname, fontsize, begintime,
     * duration, x, y, w and h. Its text is rendered to a PNG before its animations are read.
     */
    private void parseTitles(ThemeInfo themeInfo, JSONArray titles,
                             ThemeTitles titleInfos) throws JSONException {
        ThemeTitles.TitleInfo ti;
        for (int i = 0; i < titles.length(); i++) {
            ti = new ThemeTitles.TitleInfo();
            JSONObject title = titles.getJSONObject(i);
            ti.setTitle(title.getString("title"));
            ti.setFont(title.getString("fontname"), title.getInt("fontsize"));
            ti.setBeginTime((int) (title.getDouble("begintime") * 1000));
            ti.setDuration((int) (title.getDouble("duration") * 1000));
            ti.setBounds(title.getInt("x"), title.getInt("y"), title.getInt("w"), title.getInt("h"), false);
            // Rendering comes first because it passes the rendered size to setBounds. The
            // animation code below reads getWidth and getHeight for the keyframe sizes and
            // positions.
            renderTitleImage(new File(themeInfo.getDir()), ti);

            JSONArray jsonAnimations = title.optJSONArray("animations");
            if (jsonAnimations != null && jsonAnimations.length() > 0) {
                List<ThemeTitles.AnimationInfo> animations = new ArrayList<>();
                for (int j = 0; j < jsonAnimations.length(); j++) {
                    JSONObject animation = jsonAnimations.getJSONObject(j);

                    ThemeTitles.AnimationInfo ai = new ThemeTitles.AnimationInfo();
                    ai.setStartTime((int) (animation.optDouble("begintime") * 1000));
                    // An animation's end time comes from the required time key; its start comes
                    // from the optional begintime, which is 0 when absent.
                    ai.setEndTime((int) (animation.getDouble("time") * 1000));

                    JSONObject start = animation.optJSONObject("start");
                    if (start != null) {
                        ThemeTitles.AnimationParam sp = new ThemeTitles.AnimationParam();
                        parseTitleTransform(sp, start, ti.getWidth(), ti.getHeight());
                        ai.setStartParam(sp);
                    }
                    JSONObject end = animation.optJSONObject("end");
                    if (end != null) {
                        ThemeTitles.AnimationParam ep = new ThemeTitles.AnimationParam();
                        parseTitleTransform(ep, end, ti.getWidth(), ti.getHeight());
                        ai.setEndParam(ep);
                    }
                    // The position uses the rendered title size.
                    ai.setPosition(ti.getWidth(), ti.getHeight());

                    // The title's group reads both rects, so an animation lacking one is skipped.
                    if (start != null && end != null)
                        animations.add(ai);
                }

                ti.setAnimations(animations);
            }

            titleInfos.addTitle(ti);
        }
    }

    /**
     * Rasterizes the title as white, centered, antialiased text into a transparent PNG. The file
     * name comes from the title's hash and its left and top; hashCode may be negative, giving
     * names like title_-5_10_20.png. The path is stored on the title before drawing, so it is set
     * even when writing fails. An existing file of that name is deleted and rewritten.
     */
    private void renderTitleImage(File root, ThemeTitles.TitleInfo title) {
        String png = String.format("title_%d_%d_%d.png",
                title.getTitle().hashCode(), title.getLeft(), title.getTop());
        File file = new File(root.toString(), png);
        title.setText(file.getAbsolutePath());
        if (file.exists()) {
            file.delete();
        }
        final int targetWidth = title.getWidth();

        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(title.getFontSize());
        String[] texts = title.getTitle().split("\n");
        // The bitmap is as wide as the widest line or the title width, whichever is larger: width
        // 200 with lines measuring 180.4 and 251.6 gives 252. Lines are split on newline
        // characters only for measuring; DynamicLayout lays out the full text at that width.
        int finalWidth = targetWidth;
        for (int i = 0; i < texts.length; i++) {
            finalWidth = Math.max(Math.round(textPaint.measureText(texts[i])), finalWidth);
        }

        DynamicLayout layout = new DynamicLayout(title.getTitle(), textPaint, finalWidth, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);

        // The height is whatever the layout needs for all lines at that width.
        Bitmap bitmap = Bitmap.createBitmap(finalWidth, layout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        layout.draw(canvas);

        // The bounds keep left and top but take the rendered size, and any animations already
        // attached are repositioned to match.
        title.setBounds(title.getLeft(), title.getTop(), finalWidth, layout.getHeight(), false);
        if (title.getAnimations() != null && title.getAnimations().size() > 0) {
            for (ThemeTitles.AnimationInfo ai : title.getAnimations()) {
                ai.setPosition(finalWidth, layout.getHeight());
            }
        }

        try {
            FileOutputStream output = new FileOutputStream(file);
            // PNG is lossless, so the quality argument 0 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, output);
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The bitmap is recycled whether or not writing succeeded.
            bitmap.recycle();
        }
    }

    /**
     * Copies one animation keyframe, storing the scale value in the speed field. originWidth and
     * originHeight keep w and h as given. width and height are raised to at least the rendered
     * title size: w 100 against a 252-wide title gives 252. defaultWidth and defaultHeight here
     * are the parameters, which hide the static fields of the same name.
     */
    private void parseTitleTransform(ThemeTitles.AnimationParam ap, JSONObject jo, int defaultWidth, int defaultHeight) throws JSONException {
        ap.speed = jo.getInt("scale");
        ap.alpha = jo.getInt("alpha");
        ap.x = jo.getInt("x");
        ap.y = jo.getInt("y");
        ap.originWidth = jo.getInt("w");
        ap.originHeight = jo.getInt("h");
        ap.width = Math.max(jo.getInt("w"), defaultWidth);
        ap.height = Math.max(jo.getInt("h"), defaultHeight);
    }
}
