/*
 * A RemoteException that also carries an integer error code, with an optional cause attached
 * through initCause.
 */
package com.alvaza.recorder;

import android.os.RemoteException;

public class RecorderRemoteException extends RemoteException {

    private int code;

    public RecorderRemoteException(int code, String message,
            Throwable cause) {
        super(message);
        this.code = code;
        // The cause is set here even when null, so a later initCause on this exception throws
        // IllegalStateException.
        initCause(cause);
    }

    public RecorderRemoteException(int code, String message) {
        this(code, message, null);
    }

    public int getCode() {
        return code;
    }

}
