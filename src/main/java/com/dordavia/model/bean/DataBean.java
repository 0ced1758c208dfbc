package com.dordavia.model.bean;

/**
 * One entry of a sticker pack response, mapped by Gson from {name, file, cover, updatetime}.
 */
public class DataBean {
    private String name;
    private String file;
    private String cover;
    private long updatetime;

    public String getName() {
        return name;
    }

    public String getFile() {
        return file;
    }

    public String getCover() {
        return cover;
    }

    public long getUpdatetime() {
        return updatetime;
    }
}
