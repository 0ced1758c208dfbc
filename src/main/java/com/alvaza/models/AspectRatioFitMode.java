package com.alvaza.models;

/** How the preview fits the video's ratio into the view. */
public enum AspectRatioFitMode {
    /** Stretch to the view. */
    IGNORE_ASPECTRATIO,
    /** Fit inside the view, keeping the ratio. */
    KEEP_ASPECTRATIO,
    /** Fill the view, keeping the ratio and cropping. */
    KEEP_ASPECTRATIO_EXPANDING
}
