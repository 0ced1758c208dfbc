package com.alvaza.models;

import java.io.Serializable;

/** A filter written as a fragment shader, registered with the preview under an engine id. */
public class VisualCustomFilter implements Serializable {
    private final String fragmentShader;

    public VisualCustomFilter(String fragmentShader) {
        this.fragmentShader = fragmentShader;
    }

    /** What the engine compiles: the shader source. */
    public String getFilterInternl() {
        return fragmentShader;
    }
}
