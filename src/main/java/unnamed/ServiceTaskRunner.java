/*
 * Runnable that puts off one of seven static service calls, chosen by mode, and keeps its three
 * arguments as untyped Objects. The general constructor takes them in the order target, mode,
 * value, listener, while the second constructor fixes mode 1 for an ad service, a loaded ad and
 * its load listener. run casts the stored objects to the types that the chosen call expects.
 */
package unnamed;

import android.app.Activity;

import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.applovin.sdk.AppLovinUserService;

import java.util.Map;

public final class ServiceTaskRunner implements Runnable {

    public final int mode;
    public final Object target;
    public final Object listener;
    public final Object value;

    public ServiceTaskRunner(Object target, int mode, Object value, Object listener) {
        this.mode = mode;
        this.target = target;
        this.value = value;
        this.listener = listener;
    }

    public ServiceTaskRunner(AppLovinAdServiceImpl appLovinAdServiceImpl, AppLovinAd appLovinAd, AppLovinAdLoadListener appLovinAdLoadListener) {
        mode = 1;
        target = appLovinAdServiceImpl;
        listener = appLovinAdLoadListener;
        value = appLovinAd;
    }

    @Override
    public final void run() {
        // Each cast must match the mode, or run throws ClassCastException; for example, mode 3
        // needs a String in both value and listener, and any mode outside 0 to 5 needs a Long
        // value while the listener is passed on uncast.
        switch(mode) {
            case 0:
                AppLovinAdServiceImpl.b((AppLovinAdServiceImpl)target, (AppLovinError)value, (AppLovinAdLoadListener)listener);
            break;
            case 1: {
                AppLovinAdServiceImpl target = (AppLovinAdServiceImpl)this.target;
                AppLovinAdLoadListener listener = (AppLovinAdLoadListener)this.listener;
                AppLovinAdServiceImpl.c(target, (AppLovinAd) value, listener);
            }
            break;
            case 2:
                com.applovin.impl.sdk.ae.b((com.applovin.impl.sdk.ae)target, (com.applovin.impl.sdk.network.i)value, (AppLovinPostbackListener)listener);
            break;
            case 3:
                com.applovin.impl.sdk.f.b((com.applovin.impl.sdk.f.a_2)target, (String)value, (String)listener);
            break;
            case 4:
                com.applovin.impl.sdk.m.d((com.applovin.impl.sdk.m)target, (AppLovinUserService.OnConsentDialogDismissListener)value, (Activity)listener);
            break;
            case 5:
                com.applovin.impl.sdk.r.a((com.applovin.impl.sdk.r)target, (com.applovin.impl.sdk.r.a_2) value, (Map)listener);
            break;
            default:
                com.applovin.impl.sdk.u.b((com.applovin.impl.sdk.u)target, (Long)value, listener);
        }

    }

}
