/*
 * Holds the Context given at construction and a NativeAdView field left null until assigned.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class BaseNativeAdHolder {
    public Context context;
    public NativeAdView nativeAdView;

    public BaseNativeAdHolder(Context context) {
        this.context = context;
    }
}
