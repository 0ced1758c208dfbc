package com.dordavia.manager;

/** The camera's on-screen title cards (OSD): a header card before a recording and an end card after it. */
public final class VEOSDBuilder {
    private VEOSDBuilder() {
    }

    /** Which of the two cards a setting applies to. */
    public enum OSDState {
        header, end
    }
}
