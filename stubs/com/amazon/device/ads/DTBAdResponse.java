// Stand-in for Amazon's DTB SDK class com.amazon.device.ads.DTBAdResponse (not served here).
package com.amazon.device.ads;

public class DTBAdResponse {
}
