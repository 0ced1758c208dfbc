package videomedia.photovideomaker.Utils.adsManager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;

import unnamed.CallbackRunnable;

/**
 * Loads and shows the MAX app-open ad. A load that has not answered after LOAD_TIMEOUT_MS is given
 * up by a CallbackRunnable, which reports it to the callback as not loaded.
 */
public class MaxAppOpenAdManager implements com.applovin.mediation.MaxAdListener {
    public static final long LOAD_TIMEOUT_MS = 5000;
    /** Any CallbackRunnable type above 26 runs its app-open load timeout. */
    private static final int LOAD_TIMEOUT_TASK = 27;

    public final MaxAppOpenAd appOpenAd;
    public boolean isLoadingAd;
    public boolean isLoadTimedOut;
    public boolean isTimeoutPending;
    public boolean isShowingAd;
    private AppOpenCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MaxAppOpenAdManager(Context context) {
        appOpenAd = new MaxAppOpenAd("YOUR_MAX_APP_OPEN_AD_UNIT_ID", context);
        appOpenAd.setListener(this);
    }

    /** Loads an ad; callback hears true once one is ready, false when the load fails or times out. */
    public void loadAd(AppOpenCallback callback) {
        this.callback = callback;
        if (appOpenAd.isReady()) {
            callback.onAppOpenComplete(true);
            return;
        }
        if (isLoadingAd) {
            return;
        }
        isLoadingAd = true;
        isLoadTimedOut = false;
        isTimeoutPending = true;
        handler.postDelayed(new CallbackRunnable(LOAD_TIMEOUT_TASK, this, callback), LOAD_TIMEOUT_MS);
        appOpenAd.loadAd();
    }

    /** Shows the loaded ad over the activity, unless none is ready or one is already showing. */
    public void showAdIfAvailable(Activity activity, OnAdShowCallback listener) {
        if (isShowingAd || !appOpenAd.isReady()) {
            return;
        }
        isShowingAd = true;
        appOpenAd.showAd();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        finishLoad(true);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        finishLoad(false);
    }

    private void finishLoad(boolean loaded) {
        // A load that already timed out has been reported as failed.
        if (isLoadTimedOut || !isLoadingAd) {
            return;
        }
        isLoadingAd = false;
        callback.onAppOpenComplete(loaded);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        isShowingAd = false;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        isShowingAd = false;
    }
}
