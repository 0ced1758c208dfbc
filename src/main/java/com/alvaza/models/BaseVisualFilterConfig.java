package com.alvaza.models;

import java.io.Serializable;

/** A filter known by its engine id. */
public class BaseVisualFilterConfig implements Serializable {
    protected int id;

    public BaseVisualFilterConfig(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
