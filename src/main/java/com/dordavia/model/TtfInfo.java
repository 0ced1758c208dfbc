package com.dordavia.model;

import java.io.Serializable;

/**
 * One font of a web pack: url is its zip, icon its preview, local_path the .ttf on disk (null
 * until downloaded). Saved with Gson inside TTFSharedPrefrenceModel.
 */
public class TtfInfo implements Serializable {
    public String code;
    public String url;
    public String icon;
    public int id;
    public int index;
    public long timeunix;
    public String local_path;
    public boolean bCustomApi;
}
