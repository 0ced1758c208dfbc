package com.alvaza.models.customfilter;

/** An animation known to the engine by id. */
public interface IAnimation {
    int getId();
}
