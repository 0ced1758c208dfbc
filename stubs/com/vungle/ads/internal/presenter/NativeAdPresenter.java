// Stand-in for the Vungle (Liftoff) SDK's internal class com.vungle.ads.internal.presenter.NativeAdPresenter (not served here).
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

public class NativeAdPresenter {
    // No native ad is ever filled, so a dialog button has no ad to act on.
    public static void b(NativeAdPresenter presenter, DialogInterface dialog, int which) {
    }
}
