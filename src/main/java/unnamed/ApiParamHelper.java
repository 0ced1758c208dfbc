/*
 * Thin static wrappers over StringBuilder, android.util.Log, view backgrounds, HashMap, Bundle and
 * List access; the builder factories, the background setters and the param builders are groups of
 * aliases with identical bodies, so any name in a group behaves the same.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.List;

/** Small helpers the app and its SDK glue share: string builders, logs, request params, list access. */
public final class ApiParamHelper {
    private ApiParamHelper() {
    }

    /**
     * The six builder factories below each return a new StringBuilder seeded with start; no
     * builder is shared between calls.
     */
    public static StringBuilder startMessage(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder stringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder stringBuilderOf(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    /** Logs the builder's text followed by value, under tag. */
    public static void logMessage(StringBuilder message, String value, String tag) {
        // append changes the caller's builder, so logging again with the same builder repeats the
        // value appended here.
        Log.d(tag, message.append(value).toString());
    }

    public static void logInfo(String message, String value, String tag) {
        Log.i(tag, message + value);
    }

    public static void logError(Exception e, StringBuilder message, String tag) {
        // The exception's message is appended, or the text "null" when it has none, and the stack
        // trace is logged with it.
        Log.e(tag, message.append(e.getMessage()).toString(), e);
    }

    /** The four below show the drawable as the view's background. */
    public static void applyBackground(Context context, int drawableRes, View view) {
        // ContextCompat.getDrawable throws for a resource id that does not exist; the view is not
        // checked for null.
        view.setBackground(ContextCompat.getDrawable(context, drawableRes));
    }

    public static void applyButtonDrawable(Context context, int drawableRes, View view) {
        view.setBackground(ContextCompat.getDrawable(context, drawableRes));
    }

    public static void applyCheckedBackground(Context context, int drawableRes, View view) {
        view.setBackground(ContextCompat.getDrawable(context, drawableRes));
    }

    public static void applyUncheckedBackground(Context context, int drawableRes, View view) {
        view.setBackground(ContextCompat.getDrawable(context, drawableRes));
    }

    /** A mutable map of the two pairs; callers add more entries to it. */
    public static HashMap<String, String> buildParams(String k1, String v1, String k2, String v2) {
        // Delegates to hashMapOf, as do the four methods after it.
        return hashMapOf(k1, v1, k2, v2);
    }

    public static HashMap<String, String> createParams(String k1, String v1, String k2, String v2) {
        return hashMapOf(k1, v1, k2, v2);
    }

    public static HashMap<String, String> createMap(String k1, String v1, String k2, String v2) {
        return hashMapOf(k1, v1, k2, v2);
    }

    public static HashMap<String, String> mapOf(String k1, String v1, String k2, String v2) {
        return hashMapOf(k1, v1, k2, v2);
    }

    public static HashMap<String, String> paramsOf(String k1, String v1, String k2, String v2) {
        return hashMapOf(k1, v1, k2, v2);
    }

    /**
     * With equal keys the second put wins: hashMapOf("a", "1", "a", "2") holds only a=2.
     */
    public static HashMap<String, String> hashMapOf(String k1, String v1, String k2, String v2) {
        HashMap<String, String> map = new HashMap<>();
        map.put(k1, v1);
        map.put(k2, v2);
        return map;
    }

    /**
     * A new Bundle holding only this one string pair.
     */
    public static Bundle createExtras(String key, String value) {
        Bundle extras = new Bundle();
        extras.putString(key, value);
        return extras;
    }

    /** A negative index counts from the end: -1 is the last element. */
    public static Object elementAt(List<?> list, int index) {
        // Example: with size 5, index -1 reads 4 and index 2 stays 2; index -6 becomes -1 and get
        // throws IndexOutOfBoundsException.
        return list.get(index < 0 ? list.size() + index : index);
    }

    public static Object getItem(List<?> list, int index) {
        // Same as elementAt, negative indices included.
        return elementAt(list, index);
    }

    /** 1 is the last element, 2 the one before it. */
    public static Object getFromEnd(List<?> list, int positionFromEnd) {
        // Example: with size 5, positionFromEnd 1 reads index 4; 0 reads index 5 and throws.
        return list.get(list.size() - positionFromEnd);
    }
}
