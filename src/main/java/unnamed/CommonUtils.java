/*
 * Collects stateless static helpers for string building, layout params, JSON pairs, simple
 * arithmetic and Calldorado lookups. It also serves as the listener instance for Audience Network
 * initialization and for Google Play services Task completion, and both callbacks only log. The
 * StringBuilder helpers append to the builder passed in, so the caller's builder is changed, not
 * only the returned text.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calldorado.CalldoradoApplication;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.alvaza.models.AnimationObject;
import com.alvaza.models.MediaObject;
import com.alvaza.utils.MiscUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public final class CommonUtils implements OnCompleteListener, AudienceNetworkAds.InitListener {
    /**
     * Walks a chain of Calldorado accessors starting from the application instance for this
     * context and returns the final boolean.
     */
    public static boolean isCallerIdEnabled(Context context) {
        return CalldoradoApplication.eGh(context).Hom().GDK().Scu();
    }

    /**
     * Adds one anchorless rule, such as RelativeLayout.CENTER_IN_PARENT, to params of the given
     * size.
     */
    public static RelativeLayout.LayoutParams createLayoutParams(int width, int height, int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(rule);
        return params;
    }

    /**
     * The index is added to the size, so callers pass a negative offset. With 5 elements, -1
     * returns the element at index 4 and -5 the first. An index of 0 or above, or below -size,
     * throws IndexOutOfBoundsException.
     */
    public static Object getItemFromEnd(ArrayList list, int index) {
        return list.get(list.size() + index);
    }

    /**
     * Appends the view and its adapter, layout manager and context, each via string concatenation.
     * Returns the builder's whole text, including anything it held before.
     */
    public static String appendExceptionLabel(RecyclerView receiver, StringBuilder builder) {
        builder.append(" " + receiver + ", adapter:" + receiver.getAdapter() + ", layout:" + receiver.getLayoutManager() + ", context:" + receiver.getContext());
        return builder.toString();
    }

    public static String appendClassName(Class cls, StringBuilder builder) {
        builder.append(cls.getName());
        return builder.toString();
    }

    public static String appendExceptionMessage(Exception exception, StringBuilder builder) {
        builder.append(exception.getMessage());
        return builder.toString();
    }

    public static String concatMixed(String prefix, int i, String mid, int j, String suffix) {
        return prefix + i + mid + j + suffix;
    }

    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    public static String concatStrings(String left, String right) {
        return new StringBuilder(left).append(right).toString();
    }

    /**
     * Like the other String-returning append helpers, this returns the builder's full contents,
     * not just the part appended here.
     */
    public static String appendStringAndChar(StringBuilder builder, String text, char suffix) {
        builder.append(text);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendStringAndInt(StringBuilder builder, String text, int value) {
        builder.append(text);
        builder.append(value);
        return builder.toString();
    }

    public static String appendStringStringInt(StringBuilder builder, String prefix, String mid, int value) {
        builder.append(prefix);
        builder.append(mid);
        builder.append(value);
        return builder.toString();
    }

    public static String appendFourStringsAndGet(StringBuilder builder, String s1, String s2, String s3, String s4) {
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
        builder.append(s4);
        return builder.toString();
    }

    public static StringBuilder buildStringBuilder(String s1, String s2, String s3, String s4, String s5) {
        return new StringBuilder().append(s1).append(s2).append(s3).append(s4).append(s5);
    }

    /**
     * Appends value to the first builder, then copies the first builder's full text onto the
     * second. Returns a new builder holding only newStart. Example: with first "a=", value 5,
     * second "x" and newStart "n", the second builder becomes "xa=5" and the result is "n".
     */
    public static StringBuilder appendAndStartBuilder(StringBuilder firstBuilder, int value, StringBuilder secondBuilder, String newStart) {
        firstBuilder.append(value);
        secondBuilder.append(firstBuilder.toString());
        return new StringBuilder().append(newStart);
    }

    /**
     * If k1 equals k2, the second put overwrites the first, leaving one key. Anything put throws
     * is rethrown unchecked through sneakyThrow.
     */
    public static JSONObject createJsonPair(String k1, int v1, String k2, int v2) {
        try {
            JSONObject json = new JSONObject();
            json.put(k1, v1);
            json.put(k2, v2);
            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void setCalldoradoTextColor(Context context, TextView textView) {
        // The color value comes from a chain of Calldorado accessors for this context.
        textView.setTextColor(CalldoradoApplication.eGh(context).IqO().IqO());
    }

    /**
     * Passes clipRect and the media height to MiscUtils.fixClipRect. Then gives the holder a new
     * Rect built from currentClipRect, so later edits to currentClipRect do not reach the holder,
     * and sets rectF as its position.
     */
    public static void fixMediaClipRect(MediaObject media, RectF targetRectF, int orientationMatimapWith, Rect clipRect, Rect currentClipRect, AnimationObject holder, RectF rectF) {
        MiscUtils.fixClipRect(targetRectF, orientationMatimapWith, media.getHeight(), clipRect);
        holder.setClipRect(new Rect(currentClipRect));
        holder.setRectPosition(rectF);
    }

    public static void logWarning(String prefix, String message, String tag) {
        Log.w(tag, prefix + message);
    }

    /**
     * The void append helpers change the builder only and return nothing, so the caller reads the
     * result from its own builder.
     */
    public static void appendIntStringIntString(StringBuilder builder, int firstValue, String separator, int secondValue, String suffix) {
        builder.append(firstValue);
        builder.append(separator);
        builder.append(secondValue);
        builder.append(suffix);
    }

    public static void appendStringLongString(StringBuilder builder, String prefix, long value, String suffix) {
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
    }

    public static void appendFourStringsTo(StringBuilder builder, String s1, String s2, String s3, String s4) {
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
        builder.append(s4);
    }

    /**
     * Appends "true" or "false", then logs the builder's entire text at debug level under the
     * given tag.
     */
    public static void logBoolean(StringBuilder builder, boolean flag, String tag) {
        builder.append(flag);
        AppLogger.d(tag, builder.toString());
    }

    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult initResult) {
        AppLogger.d("initFacebook", "initializeAds: Facebook initialized. result = " + initResult);
    }

    @Override
    public final void onComplete(Task task) {
        // Only success is checked and a fixed message is logged; the task's result is never read.
        if (task.isSuccessful()) {
            Log.d("TAG", "Config params updated: $updated");
        } else {
            Log.d("TAG", "firebase failed Config failed to load ");
        }
    }

    /**
     * Example: 3, 4, 5, 6 gives 3*4+5+6 = 23. int overflow wraps silently.
     */
    public static int computeIntLinear(int left, int multiplierSource, int addend, int offset) {
        return (left * multiplierSource) + addend + offset;
    }

    /**
     * Example: 2, 3, 4, 1 gives 6/4+1 = 2.5. A zero denominator yields infinity or NaN rather than
     * an exception.
     */
    public static float computeFloatRatio(float value, float multiplierSource, float denominator, float offset) {
        return (value * multiplierSource) / denominator + offset;
    }

    /**
     * Integer.hashCode returns the value itself, so this is (value+offset)*multiplier. Example: 5,
     * 1, 31 gives 186.
     */
    public static int hashIntMix(int value, int offset, int multiplier) {
        return (Integer.hashCode(value) + offset) * multiplier;
    }

    /**
     * The division truncates before multiplying. Example: 7, 2, 3, 1 gives 3*3+1 = 10. A zero
     * denominator throws ArithmeticException.
     */
    public static int divideMultiply(int numerator, int denominator, int multiplier, int offset) {
        return (numerator / denominator) * multiplier + offset;
    }

    /**
     * A null value throws NullPointerException at hashCode.
     */
    public static int hashStringMix(String value, int offset, int multiplier) {
        return (value.hashCode() + offset) * multiplier;
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so a checked throwable passes through without a
        // throws clause. The RuntimeException return type exists only so callers can write throw,
        // and no value is ever returned.
        throw (T) thrown;
    }
}
