package com.dordavia.model;

import com.dordavia.utils.CommonStyleUtils;

import java.io.Serializable;

/**
 * One sticker style of a web pack: caption is its zip URL, icon its cover, mlocalpath the folder
 * it was unzipped into. Saved with Gson inside StickerSharedPrefrenceModel.
 */
public class StyleInfo implements Serializable {
    public String code;
    public String caption;
    public String icon;
    public int pid;
    public long nTime;
    public CommonStyleUtils.STYPE st;
    public int index;
    public String mlocalpath;
    public boolean isdownloaded;
    private boolean bUseCustomApi;

    public StyleInfo(boolean bUseCustomApi, boolean isdownloaded) {
        this.bUseCustomApi = bUseCustomApi;
        this.isdownloaded = isdownloaded;
    }

    public boolean isbUseCustomApi() {
        return bUseCustomApi;
    }
}
