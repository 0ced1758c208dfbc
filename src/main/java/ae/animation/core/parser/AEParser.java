/*
 * Turns a bodymovin JSON stream into an AEComposition: read loads the whole stream into an
 * org.json tree, then parse fills in size, frame range and version, then the assets, and last the
 * top-level layers. Each layer goes through parseLayer, which builds in/out visibility keyframes,
 * transform properties, optional time remapping and effects. Every animatable value passes through
 * keyframes, which decodes raw JSON with a ValueReader and builds each keyframe with span. Each
 * layer and keyframe points at the one composition being built. Its frame range must be set before
 * any layer is parsed, because layers fall back to it.
 */
package ae.animation.core.parser;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.JsonReader;
import android.view.animation.PathInterpolator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ae.animation.core.AEComposition;
import ae.animation.core.model.animatable.PointProperty;
import ae.animation.core.value.TemplateKeyframe;
import animation.engine.core.ImageSize;
import app.belveza.anim.model.animatable.AnimatableFloatValue;
import app.belveza.imagelayer.LayerModel;
import app.motion.engine.model.value.AnimatedValue;
import app.motion.engine.model.value.AnimatedPoint;
import app.motion.engine.model.value.AnimatedColor;
import app.motion.engine.model.value.descriptor.EffectDescriptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a template exported from After Effects as bodymovin JSON: size (w, h), frame range (ip,
 * op) and rate (fr), exporter version (v), image and precomposition assets, and per layer its
 * name, type, index and parent, in/out frames, start, stretch, matte, transform (ks), time
 * remapping (tm), solid and precomposition sizes and effects (ef). Shape contents and text are not
 * read.
 */
public class AEParser {

    /**
     * Decodes one raw JSON value into the property's type; a JSONException from a failed getter
     * propagates up to parse.
     */
    private interface ValueReader<T> {
        T read(Object json) throws JSONException;
    }

    /**
     * Takes a number as is or the first element of an array, e.g. 45 and [45, 0] both give 45f;
     * any other value fails the cast with ClassCastException.
     */
    private static final ValueReader<Float> FLOAT = json -> (float) (json instanceof JSONArray
            ? ((JSONArray) json).getDouble(0) : ((Number) json).doubleValue());
    /**
     * A one-element array gives equal x and y, e.g. [50] gives (50, 50), while [10, 20, 0] gives
     * (10, 20) and ignores the rest.
     */
    private static final ValueReader<PointF> POINT = json -> {
        JSONArray a = (JSONArray) json;
        return new PointF((float) a.getDouble(0), (float) a.optDouble(1, a.getDouble(0)));
    };
    /**
     * Returns r, g, b, a in whatever scale the template stores them, with alpha defaulting to 1
     * when only three components are given.
     */
    private static final ValueReader<float[]> COLOR = json -> {
        JSONArray a = (JSONArray) json;
        return new float[]{(float) a.getDouble(0), (float) a.getDouble(1), (float) a.getDouble(2), (float) a.optDouble(3, 1)};
    };

    public static AEComposition parse(JsonReader reader) throws IOException, JSONException {
        // The cast throws ClassCastException if the top-level JSON value is not an object.
        JSONObject json = (JSONObject) read(reader);
        AEComposition composition = new AEComposition();
        composition.bounds = new Rect(0, 0, json.getInt("w"), json.getInt("h"));
        // ip defaults to 0, but op and fr are required: getDouble throws JSONException if either
        // is missing.
        composition.startFrame = (float) json.optDouble("ip", 0);
        composition.endFrame = (float) json.getDouble("op");
        composition.frameRate = (float) json.getDouble("fr");
        String version = json.optString("v", "0");
        // Keeps only the digits before the first dot and prefixes 0, so a part with no digits
        // still parses; e.g. "5.7.1" gives 5 and "v4" gives 4. A digit run too long for an int
        // throws NumberFormatException.
        composition.layerConfig = Integer.parseInt("0" + version.split("\\.")[0].replaceAll("\\D", ""));
        JSONArray assets = json.optJSONArray("assets");
        // assets is optional; the null check in the loop condition skips the loop when it is
        // absent.
        for (int i = 0; assets != null && i < assets.length(); i++) {
            JSONObject asset = assets.getJSONObject(i);
            String id = asset.getString("id");
            // An asset with layers is a precomposition and one with p is an image; any other asset
            // is ignored. A repeated id replaces the earlier entry in its map.
            if (asset.has("layers")) {
                composition.precomps.put(id, parseLayers(asset.getJSONArray("layers"), composition));
            } else if (asset.has("p")) {
                // Missing width and height read as 0 and a missing folder as an empty string.
                ImageSize image = new ImageSize();
                image.refId = id;
                image.dirName = asset.optString("u", "");
                image.fileName = asset.getString("p");
                image.width = asset.optInt("w");
                image.height = asset.optInt("h");
                composition.images.put(id, image);
            }
        }
        // layers is required; getJSONArray throws JSONException if it is absent.
        composition.layers = parseLayers(json.getJSONArray("layers"), composition);
        return composition;
    }

    private static List<LayerModel> parseLayers(JSONArray layers, AEComposition composition) throws JSONException {
        List<LayerModel> result = new ArrayList<>();
        for (int i = 0; i < layers.length(); i++) {
            result.add(parseLayer(layers.getJSONObject(i), composition));
        }
        return result;
    }

    private static LayerModel parseLayer(JSONObject json, AEComposition c) throws JSONException {
        LayerModel layer = new LayerModel();
        layer.composition = c;
        layer.name = json.optString("nm", "");
        layer.refId = json.optString("refId", null);
        // -1 stands for a missing index or parent.
        layer.id = json.optLong("ind", -1);
        layer.parentId = json.optLong("parent", -1);
        int type = json.optInt("ty", -1);
        // Types 0 to 5 map by ordinal onto the first six LayerType constants, so that enum's order
        // must match the template's type codes; any other value, including a missing ty, gives
        // UNKNOWN.
        layer.layerType = type >= 0 && type <= 5 ? LayerModel.LayerType.values()[type] : LayerModel.LayerType.UNKNOWN;
        // optInt gives 0 when tt is missing, so only 1 and 2 select a mask mode and every other
        // value gives NONE.
        int matte = json.optInt("tt");
        layer.matteType = matte == 1 ? LayerModel.MatteType.MASK_ADD
                : matte == 2 ? LayerModel.MatteType.MASK_INTERSECT : LayerModel.MatteType.NONE;
        layer.startFrame = (float) json.optDouble("st", 0);
        layer.timeStretch = (float) json.optDouble("sr", 1);
        // Missing sizes read as 0 through optInt.
        layer.preCompWidth = json.optInt("w");
        layer.preCompHeight = json.optInt("h");
        layer.solidWidth = json.optInt("sw");
        layer.solidHeight = json.optInt("sh");
        if (json.has("sc")) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // nothing here catches it.
            layer.solidColor = Color.parseColor(json.getString("sc"));
        }

        // Hidden before the in frame, shown until the out frame, hidden after.
        float in = (float) json.optDouble("ip", c.startFrame);
        float out = (float) json.optDouble("op", c.endFrame);
        // E.g. ip 10 and op 90 give three spans: frames 0 to 10 with 0, 10 to 90 with 1, and 90
        // onward with 0; when in is 0 or less the leading span is skipped.
        if (in > 0) {
            layer.inOutKeyframes.add(span(c, 0f, 0, in));
        }
        layer.inOutKeyframes.add(span(c, 1f, in, out));
        // Ending at Float.MAX_VALUE means any frame past out still falls in a keyframe.
        layer.inOutKeyframes.add(span(c, 0f, out, Float.MAX_VALUE));

        JSONObject ks = json.optJSONObject("ks");
        // A missing transform becomes an empty object, so each property below takes its default.
        if (ks == null) {
            ks = new JSONObject();
        }
        LayerModel.Transform transform = layer.transform;
        transform.anchorPoint = new AnimatedPoint(keyframes(ks.optJSONObject("a"), c, POINT, new PointF()));
        JSONObject p = ks.optJSONObject("p");
        // A position with s true is read as separately keyframed x and y; otherwise p, even when
        // null, is read as one point property defaulting to (0, 0).
        if (p != null && p.optBoolean("s")) {
            transform.position = PointProperty.split(new AnimatedValue(keyframes(p.optJSONObject("x"), c, FLOAT, 0f)),
                    new AnimatedValue(keyframes(p.optJSONObject("y"), c, FLOAT, 0f)));
        } else {
            transform.position = new AnimatedPoint(keyframes(p, c, POINT, new PointF()));
        }
        // Default values: scale 100 on both axes, rotation 0, opacity 100.
        transform.scale = new AnimatedPoint(keyframes(ks.optJSONObject("s"), c, POINT, new PointF(100, 100)));
        // Rotation comes from r, or from rz when r is absent; if r is present but not an object,
        // optJSONObject gives null and rotation defaults to 0.
        transform.rotation = new AnimatedValue(keyframes(ks.has("r") ? ks.optJSONObject("r") : ks.optJSONObject("rz"), c, FLOAT, 0f));
        transform.opacity = new AnimatedValue(keyframes(ks.optJSONObject("o"), c, FLOAT, 100f));
        // timeRemapping is set only when tm is present; getJSONObject then throws if tm is not an
        // object.
        if (json.has("tm")) {
            layer.timeRemapping = new AnimatableFloatValue(keyframes(json.getJSONObject("tm"), c, FLOAT, 0f));
        }
        JSONArray effects = json.optJSONArray("ef");
        if (effects != null) {
            layer.effects = parseEffects(effects, c);
        }
        return layer;
    }

    /**
     * Effects switched off in the template (en 0) are left out; np is the effect's subtype.
     */
    private static EffectDescriptor parseEffects(JSONArray effects, AEComposition c) throws JSONException {
        EffectDescriptor descriptor = new EffectDescriptor();
        for (int i = 0; i < effects.length(); i++) {
            JSONObject json = effects.getJSONObject(i);
            // en defaults to 1, so effects without the flag are kept.
            if (json.optInt("en", 1) == 0) {
                continue;
            }
            EffectDescriptor.EffectLayer effect = new EffectDescriptor.EffectLayer();
            effect.type = json.optInt("ty");
            effect.subtype = json.optInt("np");
            effect.name = json.optString("nm", "");
            effect.matchName = json.optString("mn", "");
            JSONArray params = json.optJSONArray("ef");
            for (int j = 0; params != null && j < params.length(); j++) {
                JSONObject param = params.getJSONObject(j);
                EffectDescriptor.EffectParam value = parseParam(param, c);
                effect.params.add(value);
                // Each param is also keyed by the hash of its lower-cased match name; equal names
                // or colliding hashes overwrite earlier entries in paramMap, while params keeps
                // them all.
                effect.paramMap.put(param.optString("mn", "").toLowerCase().hashCode(), value);
            }
            descriptor.layers.add(effect);
        }
        return descriptor;
    }

    /**
     * Sliders, angles and dropdowns (0, 1, 7) become animated floats, colours (2) fixed or
     * animated colours, points (3) animated points and checkboxes (4) booleans.
     */
    private static EffectDescriptor.EffectParam parseParam(JSONObject param, AEComposition c) throws JSONException {
        JSONObject v = param.optJSONObject("v");
        // A param without a v object still gets a plain EffectParam, so params keeps one entry per
        // template param.
        if (v == null) {
            return new EffectDescriptor.EffectParam();
        }
        switch (param.optInt("ty", -1)) {
            case 0:
            case 1:
            case 7:
                return new EffectDescriptor.AnimatedRefParam(new AnimatedValue(keyframes(v, c, FLOAT, 0f)));
            case 2:
                // A static colour is read straight from k; an animated one goes through keyframes
                // with a null fallback, which keyframes does not use for animated properties.
                return isAnimated(v) ? new EffectDescriptor.AnimatedColorParam(new AnimatedColor(keyframes(v, c, COLOR, null)))
                        : new EffectDescriptor.ColorParam(COLOR.read(v.get("k")));
            case 3:
                return new EffectDescriptor.PointsParam(new AnimatedPoint(keyframes(v, c, POINT, new PointF())));
            case 4:
                // Only the first keyframe's start value counts, so an animated checkbox is fixed
                // at its initial state; e.g. k 1 gives true and k 0 gives false.
                return new EffectDescriptor.BooleanParam(keyframes(v, c, FLOAT, 0f).get(0).startValue != 0);
            default:
                return new EffectDescriptor.EffectParam();
        }
    }

    /**
     * E.g. {"k": [1, 2]} is static while {"k": [{"t": 0}]} is animated; with a set to 1, keyframes
     * expects k to be an array and getJSONArray throws otherwise.
     */
    private static boolean isAnimated(JSONObject property) {
        Object k = property.opt("k");
        return property.optInt("a") == 1 || (k instanceof JSONArray && ((JSONArray) k).opt(0) instanceof JSONObject);
    }

    /**
     * A missing property is one keyframe holding fallback; a static one holds its value. Each
     * keyframe runs to the next one's frame, towards its end value ("e") or else the next one's
     * start value; a hold keyframe (h 1) keeps its start value, and o/i give its easing curve.
     */
    private static <T> List<TemplateKeyframe<T>> keyframes(JSONObject property, AEComposition c, ValueReader<T> reader, T fallback)
            throws JSONException {
        List<TemplateKeyframe<T>> result = new ArrayList<>();
        if (property == null || !isAnimated(property)) {
            // A static property decodes k once; a property without k, or a missing one, takes
            // fallback, which may be null.
            T value = property != null && property.has("k") ? reader.read(property.get("k")) : fallback;
            result.add(span(c, value, 0, Float.MAX_VALUE));
            return result;
        }
        JSONArray list = property.getJSONArray("k");
        for (int i = 0; i < list.length(); i++) {
            JSONObject json = list.getJSONObject(i);
            // The next entry supplies this keyframe's end frame and, when e is missing, its end
            // value.
            JSONObject next = list.optJSONObject(i + 1);
            if (!json.has("s")) {
                continue; // an old-format closing keyframe: only marks where the previous one ends
            }
            // E.g. keyframes at t 0 and 30 give spans 0 to 30 and 30 to Float.MAX_VALUE. A
            // following closing entry without s still supplies the end frame.
            TemplateKeyframe<T> keyframe = span(c, reader.read(json.get("s")), (float) json.getDouble("t"),
                    next != null ? (float) next.getDouble("t") : Float.MAX_VALUE);
            JSONObject o = json.optJSONObject("o");
            JSONObject in = json.optJSONObject("i");
            // A hold keyframe keeps the end value that span set equal to the start value, and no
            // interpolator is set for it.
            if (json.optInt("h") != 1) {
                if (json.has("e")) {
                    keyframe.endValue = reader.read(json.get("e"));
                } else if (next != null && next.has("s")) {
                    keyframe.endValue = reader.read(next.get("s"));
                }
                if (o != null && in != null) {
                    // Only the first element of each x and y array is used. The x values are
                    // clamped to 0..1, e.g. 1.2 becomes 1, so the curve stays inside the unit span
                    // in x; y values may overshoot.
                    keyframe.interpolator = new PathInterpolator(clamp(first(o, "x")), first(o, "y"), clamp(first(in, "x")), first(in, "y"));
                }
            }
            result.add(keyframe);
        }
        return result;
    }

    /**
     * startValue and endValue start as the same object, so the keyframe stays constant until
     * endValue is replaced.
     */
    private static <T> TemplateKeyframe<T> span(AEComposition c, T value, float startFrame, float endFrame) {
        TemplateKeyframe<T> keyframe = new TemplateKeyframe<>();
        keyframe.composition = c;
        keyframe.startValue = value;
        keyframe.endValue = value;
        keyframe.startFrame = startFrame;
        keyframe.endFrame = endFrame;
        return keyframe;
    }

    /**
     * Works like FLOAT, but for a named key; get throws JSONException when the key is missing.
     */
    private static float first(JSONObject json, String key) throws JSONException {
        Object v = json.get(key);
        return (float) (v instanceof JSONArray ? ((JSONArray) v).getDouble(0) : ((Number) v).doubleValue());
    }

    private static float clamp(float x) {
        return Math.max(0f, Math.min(1f, x));
    }

    /**
     * Reads the next JSON value into org.json objects; numbers become Doubles.
     */
    private static Object read(JsonReader reader) throws IOException, JSONException {
        // Recurses once per nesting level, so the call depth grows with how deeply the JSON is
        // nested.
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                JSONObject object = new JSONObject();
                reader.beginObject();
                while (reader.hasNext()) {
                    // JSONObject.put overwrites, so when a key repeats, the last value wins.
                    object.put(reader.nextName(), read(reader));
                }
                reader.endObject();
                return object;
            case BEGIN_ARRAY:
                JSONArray array = new JSONArray();
                reader.beginArray();
                while (reader.hasNext()) {
                    array.put(read(reader));
                }
                reader.endArray();
                return array;
            case STRING:
                return reader.nextString();
            case NUMBER:
                return reader.nextDouble();
            case BOOLEAN:
                return reader.nextBoolean();
            default:
                // nextNull throws on any token other than null; JSONObject.NULL keeps the key
                // present, so has is true for it while optJSONObject returns null.
                reader.nextNull();
                return JSONObject.NULL;
        }
    }
}
