package com.alvaza.models;

/** How a mask frame is blended over an extra-draw frame (edge-aware smoothing and coverage). */
public class ExtraDrawMaskFilterConfig {
    public float sigmaSpace;
    public float sigmaColor;
    public float coverageMin;
    public float coverageMax = 1f;
    public int blendMode;
    public float lightWrapping;
    public int flags;
}
