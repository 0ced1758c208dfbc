/*
 * Loads a single Google Ad Manager native ad and reports what happens to it. loadAd first calls b,
 * which builds an AdLoader with a native-ad callback handler and an AdListener, and then calls c,
 * which builds the request and starts the load. handleAdLoaded turns a loaded NativeAd into a
 * view, and handleAdFailed turns an error code into a status. At each stage the code logs, records
 * an event through the inherited GDK methods, and broadcasts a string to the host app through
 * sendAdEvent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.data_models.AdProfileModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class DfpNativeLoader extends DfpAdBase {

    public final String logTag = "xaL";
    public AdLoader adLoader;
    /**
     * Stays null until handleAdLoaded stores a view, and DjU reports readiness from this field.
     */
    public NativeAdView adView;
    /**
     * Set true by onAdClosed and cleared by onAdImpression, so clicks, opens and closes that
     * arrive after a close are dropped until the next impression; impressions and failures are
     * never filtered.
     */
    public boolean ignoreEvents = false;
    /**
     * Read from the profile model here and used only to build the NativeAdLayout in
     * handleAdLoaded, separately from the unit id that b chooses.
     */
    public String adUnitId2;

    public DfpNativeLoader(Context context, AdProfileModel adProfileModel) {
        super(context, adProfileModel, "dfpnative");
        AppLogger.debug(logTag, "dfp native constructor");
        adUnitId2 = adProfileModel.GDK();
        // IqO is the first argument of each AdEvent that the listener callbacks send.
        IqO = "DFP";
    }

    @Override
    public final void b() {
        String adUnitId;

        // When Hom.GDK(gkD) is true, the fixed sample unit path is used instead of the id from
        // Hom.eGh().
        if (Hom.GDK(gkD)) {
            adUnitId = "/6499/example/native";
        } else {
            adUnitId = Hom.eGh();
        }

        // Clearing e lets each new build and load report one failure again; the catch below and
        // handleAdFailed report only while e is false, and then they set it.
        e = false;
        ApiParamHelper.logInfo("AdUnitToUse= ", adUnitId, logTag);


        try {
            AdLoader.Builder builder = new AdLoader.Builder(gkD, adUnitId);

            builder.forNativeAd(new MultiCallbackHandler(this, 2));

            AdListener listener = new AdListener() {
                @Override
                public void onAdClicked() {
                    com.calldorado.ad.IoZ.GDK(CalldoradoApplication.eGh(gkD));
                    eGh();
                    final String message = "onAdClicked  ";
                    // The click accounting above still runs while ignoreEvents is true; only the
                    // logging, tracking, broadcast and caller-id event below are skipped.
                    if (!ignoreEvents) {
                        AppLogger.debug(logTag, ApiParamHelper.startMessage(message)
                                                                               .append(Thread.currentThread())
                                                                               .toString());
                        GDK(gkD, Hom, "dfpnative", Hom==null?"":Hom.eGh(), Hom.Q5A());
                        eGh(gkD, "DFP");
                        notifyEvent(DfpNativeLoader.this, "onAdClicked");

                        // Caller-id AdEvents are sent only when CommonUtils reports caller id as
                        // enabled; each callback has the same guard.
                        if (CommonUtils.isCallerIdEnabled(gkD)) {
                            AdEvent event = new AdEvent(IqO, "ad_click", null, null, Hom.eGh(), null, super.hashCode());
                            GDK(event);
                        }
                    }
                }

                @Override
                public void onAdClosed() {
                    final String message2 = "onAdClosed  ";
                    if (!ignoreEvents) {
                        AppLogger.debug(logTag, ApiParamHelper.startMessage(message2)
                                                                               .append(Thread.currentThread())
                                                                               .toString());

                        GDK(gkD, Hom, "ad_closed", "dfpnative", Hom==null?"":Hom.eGh(), Hom.Q5A());

                        notifyEvent(DfpNativeLoader.this, "onAdClosed");

                        if (CommonUtils.isCallerIdEnabled(gkD)) {
                            AdEvent event = new AdEvent(IqO, "ad_closed", null, null, Hom.eGh(), null, super.hashCode());
                            GDK(event);
                        }
                    }
                    // This is set after the guarded block, so the first close is still reported,
                    // and any later click, open or close is ignored until onAdImpression clears
                    // the flag.
                    ignoreEvents = true;


                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    final String message = "onAdFailedToLoad()    errorCode = ";
                    AppLogger.debug(logTag, ApiParamHelper.startMessage(message)
                                                                           .append(loadAdError.getMessage())
                                                                           .toString());

                    // handleAdFailed passes the failure to u7X_2 at most once per load, while the
                    // caller-id event below fires on every failure.
                    handleAdFailed(DfpNativeLoader.this, loadAdError.getCode());

                    if (CommonUtils.isCallerIdEnabled(gkD)) {
                        AdEvent event = new AdEvent(IqO, "ad_failed", loadAdError.getCode(), loadAdError.getMessage(), Hom.eGh(), null, super.hashCode());
                        GDK(event);
                    }

                }

                @Override
                public void onAdImpression() {
                    final String message2 = "onAdImpression  ";
                    AppLogger.debug(logTag, ApiParamHelper.startMessage(message2)
                                                                           .append(Thread.currentThread())
                                                                           .toString());
                    notifyEvent(DfpNativeLoader.this, "onAdImpression");

                    GDK(gkD, Hom, "ad_impression", "dfpnative", Hom==null?"":Hom.eGh(), Hom.Q5A());


                    // Re-arms the click, open and close callbacks after an earlier close.
                    ignoreEvents = false;

                    if (CommonUtils.isCallerIdEnabled(gkD)) {
                        AdEvent event = new AdEvent(IqO, "ad_impression", null, null, Hom.eGh(), null, super.hashCode());
                        GDK(event);
                    }

                }

                @Override
                public void onAdOpened() {
                    if (!ignoreEvents) {
                        DebugLogger.log(gkD, "DFPLoader", "onAdOpened()", "clicked on ad");

                        final String message2 = "onAdOpened  ";
                        AppLogger.debug(logTag, ApiParamHelper.startMessage(message2)
                                                                               .append(Thread.currentThread())
                                                                               .toString());
                        notifyEvent(DfpNativeLoader.this, "onAdOpened");

                        if (CommonUtils.isCallerIdEnabled(gkD)) {
                            AdEvent event = new AdEvent(IqO, "ad_opened", null, null, Hom.eGh(), null, super.hashCode());
                            GDK(event);
                        }

                    }
                }
            };
            builder.withAdListener(listener);

            // Default NativeAdOptions are built with no settings changed.
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .build();

            builder.withNativeAdOptions(adOptions);

            // If anything above throws, this assignment is not reached, so adLoader keeps its
            // earlier value (null on the first call) and c then takes its failure branch.
            adLoader = builder.build();
        } catch (Exception e) {
            e.printStackTrace();

            String msg = "adFailed ";
            ApiParamHelper.logError(e, ApiParamHelper.startMessage(msg), logTag);


            // A build failure goes to u7X_2 only when a listener is set and no failure has been
            // reported yet; setting e afterwards stops handleAdFailed from reporting again.
            if (u7X_2 != null && !this.e) {
                GDK(gkD, Hom, "ad_failed", "dfpnative", Hom==null?"":Hom.eGh(), Hom.Q5A());
                u7X_2.GDK(e.getMessage());
                this.e = true;
            }

            if (CommonUtils.isCallerIdEnabled(gkD)) {
                // Unlike the listener callbacks, this event uses "dfpnative" rather than IqO as
                // its first argument.
                AdEvent event = new AdEvent("dfpnative", "ad_failed", null, null, Hom.eGh(), null, Integer.valueOf(super.hashCode()));
                GDK(event);
            }

        }

    }

    @Override
    public final void c(Context context) {
        AppLogger.debug(logTag, "requestFromBase");
        // The factory's builder is cast to AdManagerAdRequest.Builder outside any try block, so a
        // builder of another type throws ClassCastException out of this method.
        AdManagerAdRequest adRequest = ((AdManagerAdRequest.Builder) AdRequestBuilderFactory.createBuilder(context, Hom, 1)).build();
        // If the request marks this device as a test device, loading stops with the "Test device"
        // message unless Hom.GDK(context) allows it.
        if (adRequest != null && adRequest.isTestDevice(context) && !Hom.GDK(context)) {
            if(u7X_2!=null) u7X_2.GDK("Test device");
            return;
        }

        // If the loader is missing (b was not called, or it failed) or the request is missing,
        // u7X_2 gets a null message instead of a load.
        if (adLoader != null && adRequest!=null) {
            try {
                // The ad_requested event depends on this configuration flag, but the load itself
                // does not.
                if(CalldoradoApplication.eGh(context).Hom().GDK().Scu()) {
                    AdEvent event = new AdEvent("dfpnative", "ad_requested", null, null, Hom.eGh(), null, Integer.valueOf(super.hashCode()));
                    GDK(event);
                }
                // The result arrives later through the listener and the native-ad handler
                // registered in b.
                adLoader.loadAd(adRequest);
            } catch (Exception e) {
                e.printStackTrace();
                if (u7X_2 != null) {
                    u7X_2.GDK(null);
                }
            }
        } else if(u7X_2!=null){
            u7X_2.GDK(null);
        }
    }

    @Override
    public final boolean DjU() {
        return this.adView != null;
    }

    @Override
    public final void loadAd(Context context) {
        // b must run before c, because c loads through the adLoader that b builds; each call to
        // loadAd builds a fresh loader.
        b();
        c(context);
    }

    @Override
    public final void show() {
        // Nothing to show here: the ad appears through its view d, which the caller places.
    }

    // Maps the ad load error code to a readable status and reports the failure once.
    public static void handleAdFailed(DfpNativeLoader dfpAdLoader, int i) {
        String errorStatus = "DFP Error";
        // Codes 0 to 3 get named statuses, 99 becomes the forced no-fill status, and every other
        // code keeps "DFP Error"; for example, code 3 gives ERROR_CODE_NO_FILL and code 7 gives
        // "DFP Error".
        switch (i) {
            case 0:
                errorStatus = "ERROR_CODE_INTERNAL_ERROR";
                break;
            case 1:
                errorStatus = "ERROR_CODE_INVALID_REQUEST";
                break;
            case 2:
                errorStatus = "ERROR_CODE_NETWORK_ERROR";
                break;
            case 3:
                errorStatus = "ERROR_CODE_NO_FILL";
                break;
            default:
                if (i == 99) {
                    errorStatus = "ERROR_CODE_FORCED_NO_FILL";
                } else {
                    errorStatus = "DFP Error";
                }

        }


        // GDK(gkD, "DFP") runs only when the configuration's pMK flag is set and either the status
        // is the network error or Hom.vK_() is true; for code 2, only the flag decides.
        if (("ERROR_CODE_NETWORK_ERROR".equals(errorStatus) || dfpAdLoader.Hom.vK_()) && CalldoradoApplication.eGh(dfpAdLoader.gkD)
                                                                                                                               .Hom().IoZ().pMK()) {
            String msg = "Showing debug activity network tab, skipping aftercall!!!";
            AppLogger.warning(dfpAdLoader.logTag, msg);
            dfpAdLoader.GDK(dfpAdLoader.gkD, "DFP");
        }

        DebugLogger.log(dfpAdLoader.gkD, "DFPLoader", "onAdFailedToLoad()", "Ad errorcode=" + errorStatus);


        String msg2 = "onAdFailed ";
        AppLogger.info(dfpAdLoader.logTag, msg2 + "errorCode = " + errorStatus);


        // The e check makes the u7X_2 failure callback fire once per load even when several
        // failures arrive; u7X_2 is called without a null check, so it has to be set before any
        // failure.
        if (!dfpAdLoader.e) {
            dfpAdLoader.GDK(dfpAdLoader.gkD, dfpAdLoader.Hom,"ad_failed", "dfpnative", dfpAdLoader.Hom==null?"":dfpAdLoader.Hom.eGh(), dfpAdLoader.Hom.Q5A());

            dfpAdLoader.u7X_2.GDK(errorStatus);

            dfpAdLoader.e = true;
        }

        String key = "onAdFailedToLoad";
        // The broadcast joins the key, the raw code and the status with '#'; for example, code 3
        // sends "onAdFailedToLoad#3#ERROR_CODE_NO_FILL".
        dfpAdLoader.sendAdEvent(key + "#" + i + "#" + errorStatus);


    }


    public static void handleAdLoaded(DfpNativeLoader dfpAdLoader, NativeAd nativeAd) {

        String key = "onUnifiedNativeAdLoaded()  ";
        AppLogger.debug(dfpAdLoader.logTag, ApiParamHelper.startMessage(key)
                                                            .append(Thread.currentThread())
                                                            .toString());

        // The layout is built with adUnitId2, its views are initialised and then filled from the
        // NativeAd, and the resulting view is stored in both adView and d, after which DjU returns
        // true.
        NativeAdLayout nativeAdLayout = new NativeAdLayout(dfpAdLoader.gkD, dfpAdLoader.adUnitId2);
        nativeAdLayout.initViews();
        nativeAdLayout.populateAd(nativeAd);

        dfpAdLoader.adView = nativeAdLayout.nativeAdView;
        dfpAdLoader.d = dfpAdLoader.adView;


        DebugLogger.log(dfpAdLoader.gkD, "DFPNativeLoader", "onAdLoaded()", "ad succes");

        dfpAdLoader.GDK(dfpAdLoader.gkD, dfpAdLoader.Hom,"ad_loaded", "dfpnative", dfpAdLoader.Hom==null?"":dfpAdLoader.Hom.eGh(), dfpAdLoader.Hom.Q5A());

        dfpAdLoader.sendAdEvent("onAdLoaded");

        // yFE is set before the u7X_2 success callback, so the flag is already true when that
        // callback runs.
        dfpAdLoader.yFE = true;

        dfpAdLoader.u7X_2.GDK();
    }

    /**
     * Static entry point through which the listener callbacks broadcast an event name unchanged.
     */
    public static void notifyEvent(DfpNativeLoader dfpAdLoader, String e2) {
        dfpAdLoader.sendAdEvent(e2);
    }

    // Broadcasts the ad event to the host app's own package.
    private void sendAdEvent(String str) {
        Intent intent = new Intent();
        // Receivers have to match the action "com.sdk.event.ad" and read the string from the
        // "adEvent" extra; with the package set, apps other than the host are not targeted.
        intent.setPackage(gkD.getPackageName());
        intent.setAction("com.sdk.event.ad");
        intent.putExtra("adEvent", str);
        gkD.sendBroadcast(intent);
    }
}
