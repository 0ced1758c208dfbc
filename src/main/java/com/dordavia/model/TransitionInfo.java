package com.dordavia.model;

import java.io.Serializable;

/**
 * One web transition: url is the server's file (a .glsl shader, a .jpg mask or a .zip), localPath
 * where it was downloaded or unzipped.
 */
public class TransitionInfo implements Serializable {
    private final int id;
    private final String name;
    private final String url;
    private String localPath;

    public TransitionInfo(int id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** The file name part of the url, e.g. "wipe.glsl". */
    public String getFile() {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /** The server sends no separate cover, so the preview is loaded from the url itself. */
    public String getCover() {
        return url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
