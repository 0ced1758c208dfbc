package unnamed;

import android.content.Context;

/**
 * Ad targeting keywords, comma separated, kept in the SDK's preferences ("cdo_keywords"); null
 * when none are stored.
 */
public final class KeywordUtils {
    private static String keywords;
    private static boolean loaded;

    private KeywordUtils() {
    }

    /** Reads the stored keywords once. */
    public static synchronized void init(Context context) {
        if (!loaded) refreshKeywords(context);
    }

    /** Reads the stored keywords again. */
    public static synchronized void refreshKeywords(Context context) {
        keywords = context.getSharedPreferences("cdo_keywords", Context.MODE_PRIVATE).getString("keywords", null);
        loaded = true;
    }

    public static synchronized String getKeywords(Context context) {
        init(context);
        return keywords;
    }
}
