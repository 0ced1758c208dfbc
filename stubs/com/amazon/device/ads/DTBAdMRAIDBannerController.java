// Stand-in for Amazon's DTB SDK class com.amazon.device.ads.DTBAdMRAIDBannerController (not served here).
package com.amazon.device.ads;

/** The controller of an MRAID banner. No banner is ever shown here, so its deferred steps do nothing. */
public class DTBAdMRAIDBannerController {
    public static void h(DTBAdMRAIDBannerController controller) {
    }

    public static void i(DTBAdMRAIDBannerController controller) {
    }

    public static void l(DTBAdMRAIDBannerController controller) {
    }

    public static void n(DTBAdMRAIDBannerController controller) {
    }

    public static void o(DTBAdMRAIDBannerController controller) {
    }

    public static void p(DTBAdMRAIDBannerController controller) {
    }

    public static void s(DTBAdMRAIDBannerController controller) {
    }

    public static void j(DTBAdMRAIDBannerController controller, int value, boolean flag) {
    }

    public static void r(DTBAdMRAIDBannerController controller, int value, boolean flag) {
    }
}
