package com.alvaza.exception;

/** A call made while the engine is in a state that does not allow it (not initialised, not built). */
public class InvalidStateException extends Exception {
    public InvalidStateException(String message) {
        super(message);
    }
}
