/*
 * Captures an SDK object, ad data and a Context so a call on them can run later as a Runnable;
 * run() forwards all three to one of two static methods on t.
 */
package unnamed;

import android.content.Context;

import com.applovin.impl.sdk.t;

public final class AppLovinSdkTask implements Runnable {
    // Selects which SDK action run() performs.
    public final int type;
    public final Context context;
    public final com.applovin.impl.sdk.ad.e adData;
    public final t sdk;

    public AppLovinSdkTask(t sdk, com.applovin.impl.sdk.ad.e adData, Context context, int type) {
        this.type = type;
        this.sdk = sdk;
        this.adData = adData;
        this.context = context;
    }

    @Override
    public final void run() {
        // Type 0 calls t.a and every other value calls t.b, both with the same three arguments.
        switch (this.type) {
            case 0:
                t.a(this.sdk, this.adData, this.context);
                return;
            default:
                t.b(this.sdk, this.adData, this.context);
                return;
        }
    }
}
