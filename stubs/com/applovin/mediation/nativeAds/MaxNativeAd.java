// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.nativeAds.MaxNativeAd (not served here).
package com.applovin.mediation.nativeAds;

import android.graphics.drawable.Drawable;

public abstract class MaxNativeAd {
    public abstract float getMediaContentAspectRatio();

    public abstract MaxNativeAdImage getMainImage();

    public static final class MaxNativeAdImage {
        private final Drawable drawable;

        public MaxNativeAdImage(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
