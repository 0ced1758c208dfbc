/*
 * Builds a new Ad Manager request builder on each call from the Calldorado app's consent state and
 * the keywords stored for the context; it is returned as Object, so callers cast it to
 * AdManagerAdRequest.Builder before building the request.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.data_models.AdProfileModel;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

/** Builds Ad Manager requests: non-personalised when consent is missing, with the stored keywords. */
public final class AdRequestBuilderFactory {
    private AdRequestBuilderFactory() {
    }

    public static Object createBuilder(Context context, AdProfileModel adProfileModel, int adType) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        CalldoradoApplication app = CalldoradoApplication.getInstance(context);
        // The npa extra is added only when consent is required and personalisation consent is
        // missing; when no consent is required, the request stays personalised.
        if (app.isConsentRequired() && !app.getConfigs().getConsentConfig().hasAdPersonalizationConsent()) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        String keywords = KeywordUtils.getKeywords(context);
        if (keywords != null && !keywords.isEmpty()) {
            // Split on commas without trimming, so "a, b" adds the keywords "a" and " b".
            for (String keyword : keywords.split(",")) builder.addKeyword(keyword);
        }
        Log.d("AdRequestBuilder", "request for ad type " + adType + ", zone " + adProfileModel.Q5A());
        return builder;
    }
}
