/*
 * Gathers small string building and logging helpers, plus one line wrappers for a layout rule, map
 * creation and error reports. Helpers that take a StringBuilder append to the caller's builder, so
 * it keeps the added text after the call. The logging helpers take the tag or first log argument
 * last and build the message from the earlier parameters.
 */
package unnamed;

import android.util.Log;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.inmobi.media.b2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MessageUtils {
    /**
     * Appends the listener's string form to sb, then passes str and the whole builder text to
     * xVar.f.
     */
    public static void appendListenerAndLog(StringBuilder sb, MaxAdListener maxAdListener, com.applovin.impl.sdk.x xVar, String str) {
        sb.append(maxAdListener);
        xVar.f(str, sb.toString());
    }

    public static void appendAndLogAdManager(StringBuilder sb, String str, GoogleAdManagerMediationAdapter googleAdManagerMediationAdapter) {
        sb.append(str);
        googleAdManagerMediationAdapter.log(sb.toString());
    }

    public static void appendAndLogGoogle(StringBuilder sb, String str, GoogleMediationAdapter googleMediationAdapter) {
        sb.append(str);
        googleMediationAdapter.log(sb.toString());
    }

    public static void logDebugWithInt(String str, int i, String str2) {
        AppLogger.d(str2, str + i);
    }

    /**
     * Wraps str in a StringQuery and returns whatever the handler returns for it.
     */
    public static QueryResult resolveQuery(String str, QueryHandler queryHandler) {
        return queryHandler.handle(new StringQuery(str));
    }

    public static com.mbridge.msdk.foundation.same.report.s buildReport(String str) {
        return new com.mbridge.msdk.foundation.same.report.s.a_2(str).a();
    }

    public static String concatIntString(int i, String str) {
        return i + str;
    }

    public static String concatStringInt(String str, int i) {
        return str + i;
    }

    /**
     * Drops i2 characters from the front and i from the end; for "abcdef" with i = 1 and i2 = 2 it
     * returns "cde". Throws StringIndexOutOfBoundsException when i + i2 exceeds the length.
     */
    public static String trimSubstring(String str, int i, int i2) {
        return str.substring(i2, str.length() - i);
    }

    public static String concatStringIntString(String str, int i, String str2) {
        return str + i + str2;
    }

    public static String concatStringLong(String str, long j) {
        return str + j;
    }

    /**
     * The fragment appears through its toString form.
     */
    public static String concatWithFragment(String str, Fragment fragment, String str2) {
        return str + fragment + str2;
    }

    public static String concatTwo(String str, String str2) {
        return str + str2;
    }

    public static String joinTwo(String str, String str2) {
        return str + str2;
    }

    /**
     * Only creates a builder seeded with str; nothing is appended.
     */
    public static StringBuilder append(String str) {
        return new StringBuilder(str);
    }

    public static String concatTwoAndInt(String str, String str2, int i) {
        return str + str2 + i;
    }

    public static String concatThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static String concatFour(String str, String str2, String str3, String str4) {
        return str + str2 + str3 + str4;
    }

    public static String concatFive(String str, String str2, String str3, String str4, String str5) {
        return str + str2 + str3 + str4 + str5;
    }

    /**
     * This helper and the two below append to sb and return the full builder text, including
     * anything sb held before.
     */
    public static String appendIntAndString(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static String appendLongAndString(StringBuilder sb, long j, String str) {
        sb.append(j);
        sb.append(str);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Appends c as a character, not as its numeric code.
     */
    public static StringBuilder builderWithChar(char c) {
        return new StringBuilder().append(c);
    }

    public static StringBuilder builderWithStringIntString(String str, int i, String str2) {
        return new StringBuilder().append(str).append(i).append(str2);
    }

    public static StringBuilder builderWithTwoStrings(String str, String str2) {
        return new StringBuilder(str).append(str2);
    }

    public static StringBuilder builderWithThreeStrings(String str, String str2, String str3) {
        return new StringBuilder().append(str).append(str2).append(str3);
    }

    /**
     * Callers iterating the returned map must synchronize on it themselves, as with any
     * Collections.synchronizedMap view.
     */
    public static Map newSynchronizedMap() {
        return Collections.synchronizedMap(new HashMap());
    }

    public static void reportException(Exception exc, com.inmobi.media.p5 p5Var) {
        p5Var.a(new b2(exc));
    }

    /**
     * Uses the hashCode of str.substring(i) as the anchor view id for rule i2, so the rule only
     * matches a view whose id equals that hash; for example, str "xbox" with i 1 anchors to
     * "box".hashCode().
     */
    public static void addRuleForId(String str, int i, RelativeLayout.LayoutParams layoutParams, int i2) {
        layoutParams.addRule(i2, str.substring(i).hashCode());
    }

    /**
     * Log.w takes the tag first, so str2 is the tag and str + i the message; ("count ", 3, "Tag")
     * logs "count 3".
     */
    public static void logWarningWithInt(String str, int i, String str2) {
        Log.w(str2, str + i);
    }

    public static void logExoWarning(String str, String str2, String str3) {
        com.google.android.exoplayer2.util.Log.w(str3, str + str2);
    }

    /**
     * Joins the three strings and passes the result to xVar.f with str4 as the first argument.
     */
    public static void logConcatenated(String str, String str2, String str3, com.applovin.impl.sdk.x xVar, String str4) {
        xVar.f(str4, str + str2 + str3);
    }
}
