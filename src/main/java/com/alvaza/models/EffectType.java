package com.alvaza.models;

/** Built-in animated effects; parcels store the ordinal. */
public enum EffectType {
    NONE,
    AWAKENE,
    HEARTBEAT,
    TREMBLE,
    SPOTLIGHT
}
