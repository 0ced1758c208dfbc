package com.alvaza.models.internal;

import com.alvaza.models.BelveZaInfo;

/** A template layer that carries a draw callback; a() gives it, or null. */
public interface CallbackLayer {
    BelveZaInfo.LayerCallBack getCallBack();

    default BelveZaInfo.LayerCallBack a() {
        return getCallBack();
    }
}
