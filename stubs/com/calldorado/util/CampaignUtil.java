// Stand-in for the Calldorado SDK's class com.calldorado.util.CampaignUtil (not served here).
package com.calldorado.util;

import android.content.Context;

import com.calldorado.Calldorado;
import com.calldorado.configs.Configs;

public final class CampaignUtil {
    public interface ReferralListener {
        void onReferralResponse(String referrer);
    }

    /**
     * With the advertising id in hand, asks for the install referrer: there is no referral service
     * here, so the answer is none (an organic install).
     */
    public static void a(Configs configs, ReferralListener listener, Object advertisingIdInfo) {
        listener.onReferralResponse(null);
    }

    /** Passes the referrer on to the organic listener, whose type has no callback here. */
    public static void b(Calldorado.OrganicListener listener, Context context, String referrer) {
    }
}
