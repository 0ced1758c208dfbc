package com.alvaza.exception;

/** An argument the engine cannot use: a missing file, a bad range or a template that does not parse. */
public class InvalidArgumentException extends Exception {
    public InvalidArgumentException(String message) {
        super(message);
    }

    public InvalidArgumentException(String message, Throwable cause) {
        super(message, cause);
    }
}
