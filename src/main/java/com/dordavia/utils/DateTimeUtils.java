package com.dordavia.utils;

import java.util.Locale;

/**
 * Time labels for players.
 */
public final class DateTimeUtils {

    private DateTimeUtils() {
    }

    /**
     * Formats a duration in milliseconds as [hh:]mm:ss[.t]. showTenths appends tenths of a second;
     * hideZeroHour leaves the hour out while it is 0. 65300 with both true gives "01:05.3".
     */
    public static String stringForMillisecondTime(long millis, boolean showTenths, boolean hideZeroHour) {
        if (millis < 0) {
            millis = 0;
        }
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        String text = hours == 0 && hideZeroHour
                ? String.format(Locale.US, "%02d:%02d", minutes, seconds)
                : String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        if (showTenths) {
            text += "." + (millis % 1000) / 100;
        }
        return text;
    }
}
