package com.dordavia.model.bean;

import java.util.List;

/**
 * A sticker pack response {data: [...]}, mapped by Gson.
 */
public class AppData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }
}
