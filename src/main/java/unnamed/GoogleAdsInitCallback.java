/*
 * Google Mobile Ads initialization listener that has no fields and only writes the
 * InitializationStatus's string form to the debug log under tag initGoogle.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class GoogleAdsInitCallback implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Log.d("initGoogle", "initGoogle: status = " + initializationStatus);
    }
}
