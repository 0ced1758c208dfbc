package com.alvaza.models;

/** How a scene lays out its media: one after another, or combined in one frame. */
public enum PermutationMode {
    NORMAL_MODE,
    COMBINATION_MODE
}
