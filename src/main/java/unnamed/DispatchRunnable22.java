/*
 * Packs a deferred call into a Runnable: an opcode picks one of 30 static helpers, and target and
 * argument are cast to that helper's parameter types. Opcodes 0 to 22 go into AppLovin SDK code,
 * 23 and 24 into AppUtils, and 25 onward into Facebook SDK code. Nothing is checked at
 * construction, so a mismatch between opcode and object types shows up only as a
 * ClassCastException when run.
 */
package unnamed;

import android.adservices.topics.GetTopicsRequest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.ad_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.mediation.adapters.NimbusMediationAdapter;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.calldorado.util.AppUtils;
import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.ProgressOutputStream;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.SessionEventsState;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class DispatchRunnable22 implements Runnable {
    /**
     * Values 0 to 28 select a case; any other value, negatives included, runs the default branch.
     */
    public final int opcode;
    /**
     * Cast and passed as the helper's first parameter in every branch, with argument as the
     * second; its type depends on the opcode, for example an ImageView for 14 or a Context for 24.
     */
    public final Object target;
    public final Object argument;

    public DispatchRunnable22(int i, Object obj, Object obj2) {
        this.opcode = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        int type = this.opcode;
        Object argument = this.argument;
        Object target = this.target;
        switch (type) {
            case 0:
                // Example: new DispatchRunnable22(0, service, x) calls AppLovinAdServiceImpl.a
                // with service and with x cast to a_2.
                AppLovinAdServiceImpl.a((AppLovinAdServiceImpl) target, (com.applovin.impl.adview.activity.b.a_2) argument);
                return;
            case 1:
                com.applovin.impl.sdk.a.b.b((com.applovin.impl.sdk.a.b) target, (WebView) argument);
                return;
            case 2:
                com.applovin.impl.sdk.a.b.f((com.applovin.impl.sdk.a.b) target, (String) argument);
                return;
            case 3:
                com.applovin.impl.sdk.aa.a((com.applovin.impl.sdk.aa) target, (GetTopicsRequest) argument);
                return;
            case 4:
                ad_2.b((ad_2) target, (WeakReference) argument);
                return;
            case 5:
                com.applovin.impl.sdk.ae.d((com.applovin.impl.sdk.ae) target, (String) argument);
                return;
            case 6:
                com.applovin.impl.sdk.ae.a((com.applovin.impl.sdk.ae) target, (WebView) argument);
                return;
            case 7:
                com.applovin.impl.sdk.e.q.a((com.applovin.impl.sdk.e.q) target, (Runnable) argument);
                return;
            case 8:
                com.applovin.impl.sdk.j.i((com.applovin.impl.sdk.j) target, (View) argument);
                return;
            case 9:
                com.applovin.impl.sdk.m.b((com.applovin.impl.sdk.m) target, (Activity) argument);
                return;
            case 10:
                com.applovin.impl.sdk.m.a((com.applovin.impl.sdk.m) target, (String) argument);
                return;
            case 11:
                com.applovin.impl.sdk.nativeAd.e.a((com.applovin.impl.sdk.nativeAd.e) target, (AppLovinNativeAdImpl) argument);
                return;
            case 12:
                // The argument must be a boxed Long; an Integer with the same value fails this
                // cast.
                com.applovin.impl.sdk.u.a((com.applovin.impl.sdk.u) target, (Long) argument);
                return;
            case 13:
                com.applovin.impl.sdk.utils.f.a((com.applovin.impl.sdk.utils.f) target, (Runnable) argument);
                return;
            case 14:
                // Here the target is the view itself rather than an SDK object: ImageView first,
                // then Bitmap.
                com.applovin.impl.sdk.utils.l.b((ImageView) target, (Bitmap) argument);
                return;
            case 15:
                // Cases 15 to 20 all call helpers in m, differing in listener type and payload: an
                // ad, a native ad, a String or an AppLovinError.
                com.applovin.impl.sdk.utils.m.D((AppLovinAdVideoPlaybackListener) target, (AppLovinAd) argument);
                return;
            case 16:
                com.applovin.impl.sdk.utils.m.j((AppLovinAdClickListener) target, (AppLovinAd) argument);
                return;
            case 17:
                com.applovin.impl.sdk.utils.m.H((AppLovinNativeAdEventListener) target, (AppLovinNativeAd) argument);
                return;
            case 18:
                com.applovin.impl.sdk.utils.m.B((AppLovinAdDisplayListener) target, (String) argument);
                return;
            case 19:
                com.applovin.impl.sdk.utils.m.N((AppLovinPostbackListener) target, (String) argument);
                return;
            case 20:
                com.applovin.impl.sdk.utils.m.Q((AppLovinNativeAdLoadListener) target, (AppLovinError) argument);
                return;
            case 21:
                // Cases 21 and 22 pass an adapter's view listener together with the ad.
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) target, (AppLovinAd) argument);
                return;
            case 22:
                NimbusMediationAdapter.NimbusAdapterAdViewListener.a((NimbusMediationAdapter.NimbusAdapterAdViewListener) target,
                        (AppLovinAd) argument);
                return;
            case 23:
                // In case 23 the callback comes first and the Bitmap second; in case 24 the
                // Context comes first and the callback second.
                AppUtils.b((AppUtils.IconLoadedAsyncCallback) target, (Bitmap) argument);
                return;
            case 24:
                AppUtils.a((Context) target, (AppUtils.IconLoadedAsyncCallback) argument);
                return;
            case 25:
                AccessTokenManager.a((AccessTokenManager) target, (AccessToken.AccessTokenRefreshCallback) argument);
                return;
            case 26:
                // The target is cast to a raw ArrayList, so its element types are not checked
                // before the call.
                GraphRequest.Companion.b((ArrayList) target, (GraphRequestBatch) argument);
                return;
            case 27:
                ProgressOutputStream.a((GraphRequestBatch.Callback) target, (ProgressOutputStream) argument);
                return;
            case 28:
                // Case 28 and the default both take an AccessTokenAppIdPair as target; 28 pairs it
                // with a SessionEventsState and the default with a single AppEvent.
                AppEventQueue.f((AccessTokenAppIdPair) target, (SessionEventsState) argument);
                return;
            default:
                // An unknown opcode is not ignored: it reaches this call and casts its objects to
                // AccessTokenAppIdPair and AppEvent.
                AppEventQueue.c((AccessTokenAppIdPair) target, (AppEvent) argument);
                return;
        }
    }
}
