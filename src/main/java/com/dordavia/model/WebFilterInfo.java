package com.dordavia.model;

import java.io.Serializable;

/**
 * One filter of a web pack as the server lists it. Saved with Gson inside
 * FilterSharedPrefrenceModel.
 */
public class WebFilterInfo implements Serializable {
    private final int id;
    private final String url;
    private final String cover;
    private final String name;
    private final String localPath;
    private final long updatetime;

    public WebFilterInfo(int id, String url, String cover, String name, String localPath, long updatetime) {
        this.id = id;
        this.url = url;
        this.cover = cover;
        this.name = name;
        this.localPath = localPath;
        this.updatetime = updatetime;
    }

    public String getCover() {
        return cover;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
