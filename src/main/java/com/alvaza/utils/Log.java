/*
 * Static logging facade with the short names d, e, i and w that forwards each call to EditorLog at
 * debug, error, info or warn level.
 */
package com.alvaza.utils;

import com.alvaza.internal.editor.utils.EditorLog;

/**
 * log打印.
 */
public class Log {


    public static void d(String tag, String msg) {
        EditorLog.debug(tag, msg);
    }

    public static void e(String tag, String msg) {
        EditorLog.error(tag, msg);
    }

    public static void i(String tag, String msg) {
        EditorLog.info(tag, msg);
    }

    public static void w(String tag, String msg) {
        EditorLog.warn(tag, msg);
    }

    /**
     * The three-argument overloads hand the Throwable to EditorLog together with the tag and
     * message.
     */
    public static void d(String tag, String msg, Throwable tr) {
        EditorLog.debug(tag, msg, tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        EditorLog.error(tag, msg, tr);
    }

    public static void i(String tag, String msg, Throwable tr) {
        EditorLog.info(tag, msg, tr);
    }

    public static void w(String tag, String msg, Throwable tr) {
        EditorLog.warn(tag, msg, tr);
    }
}
