package com.alvaza.exception;

/** A snapshot blocks until the frame is rendered, so it may not run on the main thread. */
public class SnapshotOnMainThreadException extends RuntimeException {
    public SnapshotOnMainThreadException(String message) {
        super(message);
    }
}
