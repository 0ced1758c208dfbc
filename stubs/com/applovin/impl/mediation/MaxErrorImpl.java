// Stand-in for the AppLovin MAX SDK's error class com.applovin.impl.mediation.MaxErrorImpl (not served here).
package com.applovin.impl.mediation;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxError;

/** The answer every MAX ad stand-in gives to a load: no network had an ad to fill it. */
public final class MaxErrorImpl implements MaxError {
    /** MAX's code for "no fill". */
    public static final int NO_FILL = 204;

    private final int code;
    private final String message;

    public MaxErrorImpl(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static MaxErrorImpl noFill() {
        return new MaxErrorImpl(NO_FILL, "No Fill");
    }

    /** Delivers an answer later on the main thread, the way a network reply arrives. */
    public static void answerLater(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /** No network was asked, so there is no waterfall to report. */
    @Override
    public MaxAdWaterfallInfo getWaterfall() {
        return null;
    }

    /** No mediated network answered: no network code, message, latency or failure detail. */
    @Override
    public int getMediatedNetworkErrorCode() {
        return 0;
    }

    @Override
    public String getMediatedNetworkErrorMessage() {
        return "";
    }

    @Override
    public long getRequestLatencyMillis() {
        return 0;
    }

    @Override
    public String getAdLoadFailureInfo() {
        return null;
    }
}
