package com.alvaza.base.downfile.utils;

/** A download listener that is also told of failures. */
public interface IDownListener extends IDownFileListener {
    void onFailed(long id, int errorCode);
}
