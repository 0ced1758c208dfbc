package com.alvaza.models.customfilter;

/** An effect known to the engine by id, with its colour and length (seconds). */
public interface IEffect {
    int getId();

    int getColor();

    float getDuration();
}
