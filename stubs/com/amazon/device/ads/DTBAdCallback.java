// Stand-in for Amazon's DTB SDK class com.amazon.device.ads.DTBAdCallback (not served here).
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onSuccess(DTBAdResponse response);

    void onFailure(AdError error);
}
