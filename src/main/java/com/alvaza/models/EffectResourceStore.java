package com.alvaza.models;

/** Holds the engine-side data of an effect between builds. */
public interface EffectResourceStore {
    Object getData();

    void setData(Object data);
}
