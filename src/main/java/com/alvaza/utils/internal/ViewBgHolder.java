package com.alvaza.utils.internal;

/** The placeholder picture drawn behind an empty preview. */
public final class ViewBgHolder {
    private ViewBgHolder() {
    }

    /** The placeholder's path: this build ships none, so the preview background stays its colour. */
    public static String getImagePath() {
        return null;
    }
}
