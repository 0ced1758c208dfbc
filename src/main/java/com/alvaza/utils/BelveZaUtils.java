/*
 * Loads a JSON animation, parsed by AEParser into an AEComposition, and turns its image layers
 * into a BelveZaInfo that lists the time ranges of each image. The load overloads parse on a
 * ThreadPoolUtils task and report through BelveZaListener. The loadSync overloads return the
 * result or throw InvalidArgumentException. Every path ends in parseBelveZa, which closes the
 * stream. When custom text timings are given, parseBelveZa finds the ReplaceableText layers,
 * derives one focus window per text, and shifts later keyframes so each text lasts until its
 * requested end; the static textLayers list keeps same-named layers in step. collectLayers then
 * walks the layer tree, turning frames into 0–1 progress ratios and merging timelines per image
 * refId.
 */
package com.alvaza.utils;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.JsonReader;

import com.alvaza.base.lib.utils.ThreadPoolUtils;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.AECustomTextInfo;
import com.alvaza.models.BelveZaInfo;
import com.alvaza.models.AETextFocusTimeLine;
import com.alvaza.models.internal.BelveZaInfoImpl;
import com.alvaza.models.internal.LayerInfoImpl;

import ae.animation.core.AEComposition;
import animation.engine.core.ImageSize;
import ae.animation.core.ParseResult;
import app.motion.engine.model.value.AnimatedValue;
import app.motion.engine.model.value.AnimatedPoint;
import ae.animation.core.model.animatable.PointProperty;
import app.belveza.imagelayer.LayerModel;
import ae.animation.core.parser.AEParser;
import ae.animation.core.value.TemplateKeyframe;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class BelveZaUtils {

    /**
     * The asynchronous load path calls exactly one of these from its onEnd step and calls neither
     * when the listener is null; failures arrive with code -9.
     */
    public interface BelveZaListener {
        void onLoadComplete(BelveZaInfo fragmentInfo);

        void onLoadFailed(int code, String msg);
    }

    public static void load(Context context, String filePath, final BelveZaListener listener) throws InvalidArgumentException {
        if (filePath.startsWith("asset")) {
            // A missing context is reported with the unchecked IllegalArgumentException, not the
            // declared InvalidArgumentException.
            if (context == null) {
                throw new IllegalArgumentException("Asset resource need context.");
            }
            filePath = filePath.replaceFirst("asset:///", "");
            filePath = filePath.replaceFirst("asset://", "");
            try {
                load(context.getAssets().open(filePath), listener);
            } catch (IOException e) {
                throw new InvalidArgumentException("AE fragment asset resource invalid.", e);
            }
        } else {
            load(filePath, listener);
        }
    }

    /**
     * A missing or unreadable file surfaces as an IOException from the FileInputStream constructor
     * and is wrapped; the opened stream is closed by parseBelveZa once parsing runs.
     */
    public static void load(String path, final BelveZaListener listener) throws InvalidArgumentException {
        try {
            load(new FileInputStream(path), listener);
        } catch (IOException e) {
            throw new InvalidArgumentException("AE fragment resource invalid.", e);
        }
    }

    /**
     * Returns right after scheduling: parsing happens in onBackground and the result reaches the
     * listener in onEnd. The background parse consumes and closes the stream, so the caller must
     * leave it alone meanwhile.
     */
    public static void load(final InputStream stream, final BelveZaListener listener) throws InvalidArgumentException {
        if (stream == null) {
            throw new InvalidArgumentException("null stream");
        }
        try {
            ThreadPoolUtils.executeEx(new ThreadPoolUtils.ThreadPoolRunnable() {

                // Written in onBackground and read in onEnd; a null value at onEnd means failure,
                // and errCode and errMsg then hold the reason.
                public BelveZaInfo parseResult = null;
                private int errCode;
                private String errMsg;

                @Override
                public void onBackground() {
                    try {
                        // No text infos and zero video length are passed, so no keyframe is
                        // shifted and the composition keeps its parsed end frame.
                        parseResult = parse(stream, null, 0);
                        if (parseResult == null) {
                            errCode = -9;
                            errMsg = "Invalid AE fragment.";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        errCode = -9;
                        errMsg = "Invalid AE fragment.";
                    }
                }

                @Override
                public void onEnd() {
                    if (listener != null) {
                        if (parseResult != null) {
                            listener.onLoadComplete(parseResult);
                        } else {
                            listener.onLoadFailed(errCode, errMsg);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Parse errors are caught inside onBackground, so they never reach this handler.
            throw new InvalidArgumentException("Invalid AE frament", e);
        }
    }

    /**
     * Blocking variant that applies no custom text timing and keeps the composition's end frame.
     */
    public static BelveZaInfo loadSync(String filePath) throws InvalidArgumentException {
        return loadSync(filePath, null, 0);
    }

    /**
     * @param filePath    路径
     * @param textInfos   自定义文字对应关系
     * @param videoLength 视频长度
     * @return 解析后对象
     * @throws InvalidArgumentException
     */
    public static BelveZaInfo loadSync(String filePath, List<AECustomTextInfo> textInfos, float videoLength) throws InvalidArgumentException {
        InputStream stream = null;
        try {
            stream = new FileInputStream(filePath);
            return loadSync(stream, textInfos, videoLength);
        } catch (IOException e) {
            // Here only the FileInputStream constructor throws IOException; its message is kept
            // but the cause is dropped.
            throw new InvalidArgumentException(e.getMessage());
        } finally {
            // parseBelveZa has normally closed the stream already, and closing a FileInputStream a
            // second time has no effect.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static BelveZaInfo loadSync(InputStream stream) throws InvalidArgumentException {
        return loadSync(stream, null, 0);
    }

    /**
     * Any exception thrown while parsing or reshaping keyframes is printed and replaced by an
     * InvalidArgumentException that carries no cause.
     */
    public static BelveZaInfo loadSync(InputStream stream, List<AECustomTextInfo> textInfos, float videoLength) throws InvalidArgumentException {
        if (stream == null) {
            throw new InvalidArgumentException("null stream");
        }
        try {
            BelveZaInfo parseResult = parseBelveZa(stream, textInfos, videoLength);
            if (parseResult != null) {
                return parseResult;
            } else {
                throw new InvalidArgumentException("Invalid AE fragment.");
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new InvalidArgumentException("Invalid AE fragment.");
        }
    }

    /**
     * Takes a raw List whose elements are read as AECustomTextInfo, so other element types fail
     * with ClassCastException once text timing runs; returns null instead of throwing when no
     * composition was parsed.
     */
    public static BelveZaInfo parse(InputStream stream, List textInfos, float videoLength) {
        return parseBelveZa(stream, textInfos, videoLength);
    }

    /**
     * Layers already shifted during the current text-info pass, checked by shiftLayerKeyframes so
     * that each name is shifted once. parseBelveZa creates it lazily and clears it before each
     * pass. Being static, it is shared by every call into this class.
     */
    private static List<LayerModel> textLayers;

    /**
     * The first argument receives the timing of the second. Entries are paired by index up to the
     * shorter list. For every list both startFrame and endFrame are copied.
     */
    private static void copyAnimation(LayerModel srcLayer, LayerModel destLayer) {
        // Only startFrame and endFrame move; every other keyframe field of srcLayer is left as it
        // is.
        int minSize = Math.min(srcLayer.inOutKeyframes.size(), destLayer.inOutKeyframes.size());
        for (int i = 0; i < minSize; i++) {
            srcLayer.inOutKeyframes.get(i).startFrame = destLayer.inOutKeyframes.get(i).startFrame;
            srcLayer.inOutKeyframes.get(i).endFrame = destLayer.inOutKeyframes.get(i).endFrame;
        }
        List<TemplateKeyframe<PointF>> srcList = srcLayer.transform.anchorPoint.keyframes;
        List<TemplateKeyframe<PointF>> destList = destLayer.transform.anchorPoint.keyframes;
        int minPositionSide = Math.min(srcList.size(), destList.size());
        for (int i = 0; i < minPositionSide; i++) {
            srcList.get(i).startFrame = destList.get(i).startFrame;
            srcList.get(i).endFrame = destList.get(i).endFrame;
        }
        List<? extends TemplateKeyframe<?>> srcList1 = srcLayer.transform.scale.getKeyframes();
        List<? extends TemplateKeyframe<?>> destList1 = destLayer.transform.scale.getKeyframes();
        int minScaleSize = Math.min(srcList1.size(), destList1.size());
        for (int i = 0; i < minScaleSize; i++) {
            srcList1.get(i).startFrame = destList1.get(i).startFrame;
            srcList1.get(i).endFrame = destList1.get(i).endFrame;
        }
        List<? extends TemplateKeyframe<?>> srcList2 = srcLayer.transform.rotation.getKeyframes();
        List<? extends TemplateKeyframe<?>> destList2 = destLayer.transform.rotation.getKeyframes();
        int minRotationSize = Math.min(srcList2.size(), destList2.size());
        for (int i = 0; i < minRotationSize; i++) {
            srcList2.get(i).startFrame = destList2.get(i).startFrame;
            srcList2.get(i).endFrame = destList2.get(i).endFrame;
        }
        List<? extends TemplateKeyframe<?>> srcList3 = srcLayer.transform.opacity.getKeyframes();
        List<? extends TemplateKeyframe<?>> destList3 = destLayer.transform.opacity.getKeyframes();
        int minOpacitySize = Math.min(srcList3.size(), destList3.size());
        for (int i = 0; i < minOpacitySize; i++) {
            srcList3.get(i).startFrame = destList3.get(i).startFrame;
            srcList3.get(i).endFrame = destList3.get(i).endFrame;
        }
        PointProperty srcPP = srcLayer.transform.position;
        PointProperty destPP = destLayer.transform.position;
        // Position timing is copied only when both layers hold an AnimatedPoint.
        if (srcPP instanceof AnimatedPoint && destPP instanceof AnimatedPoint) {
            List<TemplateKeyframe<PointF>> srcPoints = ((AnimatedPoint) srcPP).keyframes;
            List<TemplateKeyframe<PointF>> destPoints = ((AnimatedPoint) destPP).keyframes;
            int minPointSize = Math.min(srcPoints.size(), destPoints.size());
            for (int i = 0; i < minPointSize; i++) {
                srcPoints.get(i).startFrame = destPoints.get(i).startFrame;
                srcPoints.get(i).endFrame = destPoints.get(i).endFrame;
            }
        }
        // Precomp children are matched by their position in the two getPrecomps lists and copied
        // recursively; if either list is null, the subtree is skipped.
        if (srcLayer.layerType == LayerModel.LayerType.PRE_COMP) {
            List<LayerModel> srcSubList = srcLayer.composition.getPrecomps(srcLayer.refId);
            List<LayerModel> destSubList = destLayer.composition.getPrecomps(destLayer.refId);
            if (srcSubList != null && destSubList != null) {
                int minSubSize = Math.min(srcSubList.size(), destSubList.size());
                for (int i = 0; i < minSubSize; i++) {
                    copyAnimation(srcSubList.get(i), destSubList.get(i));
                }
            }
        }
    }

    /**
     * Collects IMAGE layers depth-first through PRE_COMP children, in traversal order; returns an
     * empty list when nothing matches.
     */
    private static List<LayerModel> findTextLayers(LayerModel layer) {
        List<LayerModel> layers = new ArrayList<>();
        // Both sides are lower-cased, so the match ignores case; a layer named
        // title_replaceabletext_1 matches.
        if (layer.layerType == LayerModel.LayerType.IMAGE && layer.name.toLowerCase().contains("ReplaceableText".toLowerCase())) {
            layers.add(layer);
        }
        if (layer.layerType == LayerModel.LayerType.PRE_COMP) {
            List<LayerModel> subLayers = layer.composition.getPrecomps(layer.refId);
            if (subLayers != null) {
                for (LayerModel l : subLayers) {
                    layers.addAll(findTextLayers(l));
                }
            }
        }
        return layers;
    }


    /**
     * Builds one focus window per distinct ReplaceableText layer, ordered by the startFrame of
     * that layer's in/out keyframe whose startValue is 1.0. A window ends where the next layer's
     * such keyframe begins. For the last layer it ends at the endFrame of its own such keyframe.
     */
    private static List<AETextFocusTimeLine> buildFocusTimeLines(AEComposition aeComposition) {

        List<AETextFocusTimeLine> result = new ArrayList<>();
        List<LayerModel> textLayers = new ArrayList<>();
        for (LayerModel layer : aeComposition.layers) {
            textLayers.addAll(findTextLayers(layer));
        }

        // drop later layers that share a name with an earlier one
        for (int i = 0; i < textLayers.size() - 1; i++) {
            // j walks downward so that a removal cannot shift entries not yet checked; the first
            // layer with each name is kept.
            for (int j = textLayers.size() - 1; j > i; j--) {
                if (textLayers.get(j).name.equals(textLayers.get(i).name)) {
                    textLayers.remove(j);
                }
            }
        }

        Collections.sort(textLayers, new Comparator<LayerModel>() {
            @Override
            public int compare(LayerModel t0, LayerModel t1) {
                float t0Time = 0;
                float t1Time = 0;
                for (TemplateKeyframe<Float> opacityKeyFrame : t0.inOutKeyframes) {
                    if (opacityKeyFrame.startValue == 1.0f) {
                        t0Time = opacityKeyFrame.startFrame;
                    }
                }
                for (TemplateKeyframe<Float> opacityKeyFrame : t1.inOutKeyframes) {
                    if (opacityKeyFrame.startValue == 1.0f) {
                        t1Time = opacityKeyFrame.startFrame;
                    }
                }

                return Float.compare(t0Time, t1Time);
            }
        });

        // For example, layers keyed at frames 0, 40 and 90, with the last keyframe ending at 150,
        // give windows ending at 40, 90 and 150.
        for (int i = 0; i < textLayers.size(); i++) {
            LayerModel layer = textLayers.get(i);
            // Throws NoSuchElementException, which aborts the whole parse, when none of the
            // layer's transform keyframes ends after its focus frame.
            float start = findEarliestTime(layer);
            float end = 0;
            if (i == textLayers.size() - 1) {
                for (TemplateKeyframe<Float> opacityKeyFrame : layer.inOutKeyframes) {
                    if (opacityKeyFrame.startValue == 1.0f) {
                        end = opacityKeyFrame.endFrame;
                    }
                }
            } else {
                LayerModel nextLayer = textLayers.get(i + 1);
                for (TemplateKeyframe<Float> opacityKeyFrame : nextLayer.inOutKeyframes) {
                    if (opacityKeyFrame.startValue == 1.0f) {
                        end = opacityKeyFrame.startFrame;
                    }
                }
            }
            // The first window starts at its layer's focus frame itself rather than at the
            // earliest later transform end.
            if (i == 0) {
                for (TemplateKeyframe<Float> opacityKeyFrame : layer.inOutKeyframes) {
                    if (opacityKeyFrame.startValue == 1.0f) {
                        start = opacityKeyFrame.startFrame;
                    }
                }
            }
            AETextFocusTimeLine timeLine = new AETextFocusTimeLine(start, end);
            result.add(timeLine);
        }

        return result;
    }

    /**
     * Returns the smallest endFrame among anchor, scale, rotation, opacity and animated-position
     * keyframes that lies strictly after the focus frame. The focus frame is the startFrame of the
     * last in/out keyframe with startValue 1.0, or 0. For example, focus 20 with ends 10, 35 and
     * 50 gives 35.
     */
    private static float findEarliestTime(LayerModel layer) {
        List<Float> times = new ArrayList<>();
        float focusTime = 0;
        for (TemplateKeyframe<Float> opacityKeyFrame : layer.inOutKeyframes) {
            if (opacityKeyFrame.startValue == 1.0f) {
                focusTime = opacityKeyFrame.startFrame;
            }
        }
        List<TemplateKeyframe<PointF>> points = layer.transform.anchorPoint.keyframes;
        if (points != null && points.size() > 0) {
            for (TemplateKeyframe<PointF> point : points) {
                if (point.endFrame > focusTime) {
                    times.add(point.endFrame);
                }
            }
        }
        List<? extends TemplateKeyframe<?>> float1Keyframes = layer.transform.scale.getKeyframes();
        if (float1Keyframes != null && float1Keyframes.size() > 0) {
            for (TemplateKeyframe<?> keyfame : float1Keyframes) {
                if (keyfame.endFrame > focusTime) {
                    times.add(keyfame.endFrame);
                }
            }
        }
        List<? extends TemplateKeyframe<?>> float2Keyframes = layer.transform.rotation.getKeyframes();
        if (float2Keyframes != null && float2Keyframes.size() > 0) {
            for (TemplateKeyframe<?> keyfame : float2Keyframes) {
                if (keyfame.endFrame > focusTime) {
                    times.add(keyfame.endFrame);
                }
            }
        }
        // transform, anchorPoint, scale and rotation are dereferenced above without checks, so
        // they must be present; only opacity and its keyframe list may be null.
        if (layer.transform != null) {
            AnimatedValue opacity = layer.transform.opacity;
            if (opacity != null) {
                List<? extends TemplateKeyframe<?>> opacityKeyframes = opacity.getKeyframes();
                if (opacityKeyframes != null && opacityKeyframes.size() > 0) {
                    for (TemplateKeyframe<?> keyfame : opacityKeyframes) {
                        if (keyfame.endFrame > focusTime) {
                            times.add(keyfame.endFrame);
                        }
                    }
                }
            }
        }
        // A position that is not an AnimatedPoint adds no candidates.
        PointProperty pointProperty = layer.transform.position;
        if (pointProperty instanceof AnimatedPoint) {
            AnimatedPoint animatedPoint = (AnimatedPoint) pointProperty;
            List<TemplateKeyframe<PointF>> pointKeyframes = animatedPoint.keyframes;
            for (TemplateKeyframe<PointF> keyfame : pointKeyframes) {
                if (keyfame.endFrame > focusTime) {
                    times.add(keyfame.endFrame);
                }
            }
        }
        // An empty candidate list makes Collections.min throw NoSuchElementException.
        return Collections.min(times);
    }

    /**
     * Moves every keyframe boundary lying strictly after time by shiftTime, across in/out, anchor,
     * scale, rotation, opacity and animated-position keyframes, then recurses into precomp
     * children. With time 10 and shiftTime 21, a span of 5–15 becomes 5–36 and a span of 12–18
     * becomes 33–39.
     */
    private static void shiftLayerKeyframes(LayerModel layer, float time, float shiftTime) {

        boolean needLoop = true;
        // A layer whose name was already shifted in this pass copies that layer's timing instead,
        // so same-named layers stay aligned and are never shifted twice. Its precomp children are
        // then matched through copyAnimation rather than shifted.
        for (LayerModel layerModel : textLayers) {
            if (layerModel.name.equals(layer.name)) {
                copyAnimation(layer, layerModel);
                needLoop = false;
                break;
            }
        }
        if (!needLoop) {
            return;
        }


        // Recorded before shifting, so later same-named layers copy from this one, including any
        // inside its own precomp.
        textLayers.add(layer);
        for (TemplateKeyframe<Float> opacityKeyFrame : layer.inOutKeyframes) {
            float start = opacityKeyFrame.startFrame;
            float end = opacityKeyFrame.endFrame;
            // The comparisons are strict, so a boundary exactly at the focus frame stays put, and
            // a keyframe spanning the focus frame is stretched rather than moved.
            if (start > time) {
                opacityKeyFrame.startFrame = start + shiftTime;
            }
            if (end > time) {
                opacityKeyFrame.endFrame = end + shiftTime;
            }
        }
        List<TemplateKeyframe<PointF>> points = layer.transform.anchorPoint.keyframes;
        for (TemplateKeyframe<PointF> point : points) {
            float start = point.startFrame;
            float end = point.endFrame;
            if (start > time) {
                point.startFrame = start + shiftTime;
            }
            if (end > time) {
                point.endFrame = end + shiftTime;
            }
        }
        List<? extends TemplateKeyframe<?>> float1Keyframes = layer.transform.scale.getKeyframes();
        for (TemplateKeyframe<?> keyfame : float1Keyframes) {
            float start = keyfame.startFrame;
            float end = keyfame.endFrame;
            if (start > time) {
                keyfame.startFrame = start + shiftTime;
            }
            if (end > time) {
                keyfame.endFrame = end + shiftTime;
            }
        }
        if (layer.transform.rotation != null && layer.transform.rotation.getKeyframes() != null) {
            List<? extends TemplateKeyframe<?>> float2Keyframes = layer.transform.rotation.getKeyframes();
            for (TemplateKeyframe<?> keyfame : float2Keyframes) {
                float start = keyfame.startFrame;
                float end = keyfame.endFrame;
                if (start > time) {
                    keyfame.startFrame = start + shiftTime;
                }
                if (end > time) {
                    keyfame.endFrame = end + shiftTime;
                }
            }
        }
        if (layer.transform.opacity != null && layer.transform.opacity.getKeyframes() != null) {
            List<? extends TemplateKeyframe<?>> opacityKeyframes = layer.transform.opacity.getKeyframes();
            for (TemplateKeyframe<?> keyfame : opacityKeyframes) {
                float start = keyfame.startFrame;
                float end = keyfame.endFrame;
                if (start > time) {
                    keyfame.startFrame = start + shiftTime;
                }
                if (end > time) {
                    keyfame.endFrame = end + shiftTime;
                }
            }
        }
        PointProperty pointProperty = layer.transform.position;
        if (pointProperty instanceof AnimatedPoint) {
            List<TemplateKeyframe<PointF>> pointKeyframes = ((AnimatedPoint) pointProperty).keyframes;
            for (TemplateKeyframe<PointF> keyfame : pointKeyframes) {
                float start = keyfame.startFrame;
                float end = keyfame.endFrame;
                if (start > time) {
                    keyfame.startFrame = start + shiftTime;
                }
                if (end > time) {
                    keyfame.endFrame = end + shiftTime;
                }
            }
        }
        if (layer.layerType == LayerModel.LayerType.PRE_COMP) {
            List<LayerModel> subList = layer.composition.getPrecomps(layer.refId);
            if (subList != null)
                for (LayerModel l : subList) {
                    shiftLayerKeyframes(l, time, shiftTime);
                }
        }
    }

    /**
     * Parses the JSON into an AEComposition. Both the reader and the stream are closed whatever
     * happens; errors on close are ignored unless they are runtime exceptions. Returns null when
     * the parse produced no composition.
     */
    private static BelveZaInfo parseBelveZa(InputStream stream, List<AECustomTextInfo> textInfos, float videoLength) {

        ParseResult<AEComposition, Exception> parseResult;
        try {
            JsonReader reader = new JsonReader(new InputStreamReader(stream));
            try {
                AEComposition composition = AEParser.parse(reader);
                parseResult = new ParseResult<>(composition);
            } catch (Exception e) {
                parseResult = new ParseResult<>(e);
            } finally {
                try {
                    reader.close();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception ignored) {
                }
            }
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception ignored) {
                }
            }
        }

        AEComposition aeComposition = parseResult.value;
        if (aeComposition != null) {
            BelveZaInfoImpl fragmentInfo = new BelveZaInfoImpl(aeComposition);
            List<LayerInfoImpl> layers = new ArrayList<>();

            float customVideoLength = 0;
            if (textInfos != null && textInfos.size() > 0) {
                List<AETextFocusTimeLine> textFocusTimeLines = buildFocusTimeLines(aeComposition);
                // Text infos and focus windows are paired by index up to the shorter list; extra
                // entries on either side are ignored.
                int min = textInfos.size() < textFocusTimeLines.size() ? textInfos.size() : textFocusTimeLines.size();
                for (int i = 0; i < min; i++) {
                    if (textLayers == null) {
                        textLayers = new ArrayList<>();
                    }
                    textLayers.clear();
                    AECustomTextInfo textInfo = textInfos.get(i);
                    AETextFocusTimeLine textFocusTimeLine = textFocusTimeLines.get(i);

                    float focusPosition = textFocusTimeLine.getStartFrame();
                    // shiftTime is in frames: the text's end time times the frame rate, minus the
                    // window's current end, plus one. With frameRate 30, end time 2 and window end
                    // 40, that is 60 − 40 + 1 = 21.
                    float shiftTime = textInfo.getEndTime() * aeComposition.frameRate - textFocusTimeLine.getEndFrame() + 1;
                    // Shifting starts at the window's start frame, so everything after it,
                    // including later texts, moves by shiftTime; a negative value pulls it
                    // earlier.
                    for (LayerModel layer : aeComposition.layers) {
                        shiftLayerKeyframes(layer, focusPosition, shiftTime);
                    }
                    // The remaining windows are shifted the same way, so later iterations read
                    // their updated frames.
                    for (AETextFocusTimeLine timeLine : textFocusTimeLines) {
                        if (timeLine.getStartFrame() > focusPosition) {
                            timeLine.setStartFrame(timeLine.getStartFrame() + shiftTime);
                        }
                        if (timeLine.getEndFrame() > focusPosition) {
                            timeLine.setEndFrame(timeLine.getEndFrame() + shiftTime);
                        }
                    }

                    // Kept in the text's time unit; it is converted to frames after the loop.
                    customVideoLength = Math.max(customVideoLength, textInfo.getEndTime());
                }
            }

            float startOffset = 0;
            if (aeComposition.startFrame > 0) {
                // Computed before endFrame is overwritten below, so it uses the parsed span.
                // startFrame 10 and endFrame 110 give 0.1, which is applied as −0.1 to every
                // layer's ratios.
                startOffset = aeComposition.startFrame / (aeComposition.endFrame - aeComposition.startFrame);
            }
            // The larger of the greatest text end time and videoLength, converted to frames,
            // becomes the new endFrame; when both are 0, the parsed endFrame is kept.
            customVideoLength = Math.max(customVideoLength, videoLength) * aeComposition.frameRate;
            if (customVideoLength > 0.0f) {
                aeComposition.endFrame = customVideoLength;
            }

            for (LayerModel layer : aeComposition.layers) {
                // customVideoLength is passed as 0 here, so the clamping branches in collectLayers
                // stay inactive on this path.
                collectLayers(layer, -startOffset, 0.0f, aeComposition.images, layers);
            }

            // classifyLayers receives the collected image entries together with the composition's
            // layerConfig.
            fragmentInfo.classifyLayers(layers, aeComposition.layerConfig);
            return fragmentInfo;
        }
        return null;
    }

    /**
     * Turns image layers into LayerInfoImpl entries whose ratios are fractions of their
     * composition's frame span, adding each enclosing precomp's start to offset. Entries are
     * merged by refId, so an image used by several layers yields one entry with several distinct
     * timelines.
     */
    private static void collectLayers(LayerModel layer, float offset, float customVideoLength, Map<String, ImageSize> sizeMap, List<LayerInfoImpl> layers) {
        if (layer.layerType == LayerModel.LayerType.IMAGE) {
            // duration is the composition's getDuration divided by 1000; it is stored on the entry
            // and on each of its timelines.
            float duration = layer.composition.getDuration() / 1000f;
            float startTimeLine = 0;
            for (TemplateKeyframe<Float> keyframe : layer.inOutKeyframes) {
                // The first in/out keyframe with a non-zero startValue marks the start; startFrame
                // 30 in a 0–300 composition gives 0.1. Without such a keyframe the start stays 0.
                if (keyframe.startValue != 0) {
                    startTimeLine = keyframe.startFrame / (layer.composition.endFrame - layer.composition.startFrame);
                    break;
                }
            }
            float endTimeLine = layer.getEndProgress();
            if (customVideoLength > 0) {
                endTimeLine = Math.min(customVideoLength, endTimeLine);
            }
            // The offset is added to both ends. The start is clamped into 0–1, but the end is only
            // capped at 1.
            startTimeLine += offset;
            startTimeLine = Math.max(0f, Math.min(1.0f, startTimeLine));
            endTimeLine = Math.min(1.0f, endTimeLine + offset);

            boolean needCreate = true;
            // A timeline with exactly the same ratios is not added twice, and the aspect ratio is
            // set only when the first entry for a refId is created.
            for (LayerInfoImpl layerInfo : layers) {
                if (layerInfo.getRefId().equals(layer.refId)) {
                    for (BelveZaInfo.TimeLine timeLine : layerInfo.getTimeLine()) {
                        LayerInfoImpl.TimeLineImpl t = (LayerInfoImpl.TimeLineImpl) timeLine;
                        if (t.getStartRatio() == startTimeLine && t.getEndRatio() == endTimeLine) {
                            needCreate = false;
                            break;
                        }
                    }
                    if (needCreate) {
                        layerInfo.addTimeLine(new LayerInfoImpl.TimeLineImpl(startTimeLine, endTimeLine, duration));
                    }
                    return;
                }
            }

            LayerInfoImpl layerInfo = new LayerInfoImpl(layer.name, layer.refId, duration);
            layerInfo.addTimeLine(new LayerInfoImpl.TimeLineImpl(startTimeLine, endTimeLine, duration));
            // The image size in the composition's images map becomes a 0,0–width,height rectangle;
            // images without a size get no aspect ratio.
            ImageSize size = sizeMap.get(layer.refId);
            if (size != null) {
                layerInfo.setAspectRatio(new RectF(0, 0, size.width, size.height));
            }
            layers.add(layerInfo);
        } else if (layer.layerType == LayerModel.LayerType.PRE_COMP) {
            // The precomp's startFrame, as a fraction of its composition's span, is added to the
            // offset its children inherit; startFrame 60 in a 300-frame span adds 0.2.
            offset += layer.startFrame / (layer.composition.endFrame - layer.composition.startFrame);
            if (customVideoLength > 0) {
                customVideoLength = Math.min(layer.getEndProgress(), customVideoLength);
            }
            List<LayerModel> subList = layer.composition.getPrecomps(layer.refId);
            if (subList != null)
                for (LayerModel l : subList) {
                    collectLayers(l, offset, customVideoLength, sizeMap, layers);
                }
        }
    }
}
