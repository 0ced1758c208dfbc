/*
 * Drives loading, showing and event reporting for one ad. Subclasses supply loadAd and show, which
 * the final overrides GDK(Context) and Tg7 call under a shared lock, and u7X returns the container
 * under that same lock. Loading stamps a start time that the inner DfpAdListener later subtracts
 * to report load duration. With loading disabled, the listener is instead fed a synthetic error
 * with code 99. The listener turns each SDK callback into owner reports, a package-scoped
 * broadcast and, when caller id is enabled, an AdEvent, with the failed and closed flags limiting
 * repeats.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.AdResultSet;
import com.calldorado.ad.GDK;
import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.util.IntentUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import java.util.Arrays;
import java.util.List;

public abstract class DfpAdBase extends GDK {

	/**
	 * Static, so every instance shares one value: each constructor call overwrites it, and every
	 * listener reports whichever id was set last.
	 */
	public static String adUnitId;

	/**
	 * Starts false, is set true by onAdClosed and back to false by onAdImpression; while it is
	 * true, onAdOpened and onAdClicked skip their reports and broadcast but still emit AdEvents.
	 */
	public boolean closed = false;

	public AdListener adListener;

	public ViewGroup adContainer;

	/**
	 * Set on the first load failure and not reset in this class, so only that first failure sends
	 * the ad_failed report and notifies u7X_2.
	 */
	public boolean failed = false;

	/**
	 * Keeps loading, showing and container reads from overlapping; the listener callbacks do not
	 * take this lock.
	 */
	public final Object lock = new Object();
	/**
	 * Epoch milliseconds at load start; the listener subtracts it from the callback time, e.g. a
	 * start of 1000 and a load at 1800 gives 800.
	 */
	public long loadStartTime;

	@Override
	public final void GDK(Context context) {
		synchronized (lock) {
			// When ad loading is not enabled, report a forced no-fill instead of loading
			if (AdLoadingConfig.isAdLoadingEnabled()) {
				loadStartTime = System.currentTimeMillis();
				com.calldorado.ad.IoZ.IoZ(context, com.calldorado.ad.IoZ.eGh.DFP);
				loadAd(context);
			} else if (adListener != null) {
				LoadAdError ad = new LoadAdError(99, "ERROR_CODE_FORCED_NO_FILL", "ERROR_CODE_FORCED_NO_FILL",
						null, null);
				adListener.onAdFailedToLoad(ad);
			}
		}
	}

	@Override
	public final ViewGroup u7X() {
		synchronized (lock) {
			return adContainer;
		}
	}

	public abstract void loadAd(Context context);

	public abstract void show();

	@Override
	public final void Tg7() {
		synchronized (lock) {
			show();
		}
	}


	public DfpAdBase(Context context, AdProfileModel adProfileModel, String adUnitId) {
		super(context, adProfileModel);
		DfpAdBase.adUnitId = adUnitId;
		IqO = adUnitId;
	}

	/**
	 * Sends an intent with action com.sdk.event.ad and the text in the adEvent extra; setPackage
	 * limits delivery to receivers in the app's own package.
	 */
	public static void broadcastAdEvent(DfpAdBase dfp, String message) {
		Intent broadcastIntent = new Intent();
		broadcastIntent.setPackage(dfp.gkD.getPackageName());
		broadcastIntent.setAction("com.sdk.event.ad");
		broadcastIntent.putExtra("adEvent", message);
		dfp.gkD.sendBroadcast(broadcastIntent);
	}

	/**
	 * Reads and writes the owner's flags and start time; every AdEvent it emits carries this
	 * listener's hashCode as its last argument.
	 */
	class DfpAdListener extends AdListener {
		public final DfpAdBase owner;

		/**
		 * Called when an ad is loaded.
		 */
		@Override
		public final void onAdLoaded() {

			long loadTime = System.currentTimeMillis() - owner.loadStartTime;
			com.calldorado.ad.IoZ.GDK(owner.gkD, com.calldorado.ad.IoZ.eGh.DFP, loadTime);
			DebugLogger.log(owner.gkD, "DFPLoader", "onAdLoaded()", "Ad succes");
			AppLogger.log("PA8", "onAdLoaded  " + Thread.currentThread());

			owner.GDK(owner.gkD, owner.Hom, "ad_loaded", adUnitId, owner.Hom == null ? "" : owner.Hom.eGh(), owner.Hom.Q5A());

			if (owner.u7X() != null) {
				owner.yFE = true;
				owner.u7X_2.GDK();
			}

			broadcastAdEvent(owner, "onAdLoaded");

			if (CommonUtils.isCallerIdEnabled(owner.gkD)) {
				AdEvent event = new AdEvent(
						owner.IqO, "ad_success", null, null, owner.Hom.eGh(), null,
						DfpAdListener.this.hashCode());
				owner.GDK(event);
			}
		}

		/**
		 * Called when an ad request failed.
		 * This will normally happen because no ads were available or
		 * there was an error loading the ad.
		 */
		@Override
		public final void onAdFailedToLoad(LoadAdError adError) {

			long loadTime = System.currentTimeMillis() - owner.loadStartTime;
			com.calldorado.ad.IoZ.eGh(owner.gkD, com.calldorado.ad.IoZ.eGh.DFP, loadTime);


			String adError_toString;
			// Turns the code into a name, e.g. AdRequest.ERROR_CODE_NETWORK_ERROR gives
			// ERROR_CODE_NETWORK_ERROR and an unlisted code gives DFP Error; that name picks the
			// branch below and appears in the logs and the broadcast.
			switch (adError.getCode()) {
				case 99:
					adError_toString = "ERROR_CODE_FORCED_NO_FILL";
					break;
				case AdRequest.ERROR_CODE_INTERNAL_ERROR:
					adError_toString = "ERROR_CODE_INTERNAL_ERROR";
					break;
				case AdRequest.ERROR_CODE_INVALID_REQUEST:
					adError_toString = "ERROR_CODE_INVALID_REQUEST";
					break;
				case AdRequest.ERROR_CODE_NETWORK_ERROR:
					adError_toString = "ERROR_CODE_NETWORK_ERROR";
					break;
				case AdRequest.ERROR_CODE_NO_FILL:
					adError_toString = "ERROR_CODE_NO_FILL";
					break;
				default:
					adError_toString = "DFP Error";
					break;
			}

			// Only a real no-fill takes the first branch; every other name, forced no-fill
			// included, is treated as generic and also sends the waterfall_nofill_error report.
			if (adError_toString.equals("ERROR_CODE_NO_FILL")) {
				owner.GDK(com.calldorado.ad.u7X.pGh.ERROR_NO_FILL);
			} else {
				owner.GDK(com.calldorado.ad.u7X.pGh.ERROR_GENERIC);
				owner.GDK(owner.gkD, owner.Hom, "waterfall_nofill_error",
						owner.Hom.Q5A());

				List<AdResultSet.LoadedFrom> supportedSources = Arrays.asList(AdResultSet.LoadedFrom.CARD_LIST);

				// The extra Firebase event is skipped when the ad was loaded from CARD_LIST.
				if (!supportedSources.contains(owner.Hom.DjU())) {
					IntentUtil.sendFirebaseEventIfPossible(owner.gkD, "waterfall_nofill_error",
							IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics, owner.Hom == null ? "" : owner.Hom.eGh());
				}
			}

			DebugLogger.log(owner.gkD, "DFPLoader", "onAdFailedToLoad()", "Ad errorcode=" + adError_toString);


			AppLogger.i("PA8", "onAdFailed errorCode = " + adError_toString);

			if (!owner.failed) {
				owner.GDK(owner.gkD, owner.Hom, "ad_failed", adUnitId, owner.Hom == null ? "" : owner.Hom.eGh(), owner.Hom.Q5A());
				owner.u7X_2.GDK(adError_toString);
				owner.failed = true;
			}

			// Message format is onAdFailedToLoad#<SDK message>#<error name>, and it is sent on
			// every failure, even after failed is set.
			broadcastAdEvent(owner, "onAdFailedToLoad#" + adError.getMessage() + "#" + adError_toString);

			if (CommonUtils.isCallerIdEnabled(owner.gkD)) {
				AdEvent event = new AdEvent(
						owner.IqO, "ad_failed", adError.getCode(), adError.getMessage(),
						owner.Hom.eGh(), null, DfpAdListener.this.hashCode());
				owner.GDK(event);
			}
		}

		/**
		 * Called when an impression is recorded for an ad.
		 */
		@Override
		public final void onAdImpression() {
			AppLogger.d("PA8", "onAdImpression  " + Thread.currentThread() + owner.Hom.DjU());
			broadcastAdEvent(owner, "onAdImpression");

			List<AdResultSet.LoadedFrom> supportedSources = Arrays.asList(AdResultSet.LoadedFrom.CARD_LIST);

			// ad_impression is reported to the owner only for CARD_LIST ads, while the broadcast
			// above goes out for every source.
			if (supportedSources.contains(owner.Hom.DjU())) {
				owner.GDK(owner.gkD, owner.Hom, "ad_impression", adUnitId, owner.Hom == null ? "" : owner.Hom.eGh(), owner.Hom.Q5A());
			}
			owner.closed = false;

			if (CommonUtils.isCallerIdEnabled(owner.gkD)) {
				AdEvent event = new AdEvent(
						owner.IqO, "ad_impression", null, null, owner.Hom.eGh(), null,
						DfpAdListener.this.hashCode());
				owner.GDK(event);
			}
		}

		/**
		 * Called when an ad opens an overlay that covers the screen.
		 */
		@Override
		public final void onAdOpened() {
			if (!owner.closed) {
				DebugLogger.log(owner.gkD, "DFPLoader", "onAdOpened()", "clicked on ad");
				AppLogger.d("PA8", "onAdOpened  " + Thread.currentThread());
				broadcastAdEvent(owner, "onAdOpened");
			}

			if (CommonUtils.isCallerIdEnabled(owner.gkD)) {
				AdEvent event = new AdEvent(
						owner.IqO, "ad_opened", null, null, owner.Hom.eGh(), null,
						DfpAdListener.this.hashCode());
				owner.GDK(event);
			}
		}

		/**
		 * Called when an ad is clicked.
		 */
		@Override
		public final void onAdClicked() {

			com.calldorado.ad.IoZ.GDK(CalldoradoApplication.eGh(owner.gkD));
			// These two owner calls run on every click, even after the ad was closed.
			owner.eGh();

			if (!owner.closed) {
				AppLogger.d("PA8", "onAdClicked  " + Thread.currentThread());
				owner.GDK(owner.gkD, owner.Hom, adUnitId, owner.Hom == null ? "" : owner.Hom.eGh(), owner.Hom.Q5A());
				owner.eGh(owner.gkD, "DFP");

				broadcastAdEvent(owner, "onAdClicked");
			}

			if (CommonUtils.isCallerIdEnabled(owner.gkD)) {
				AdEvent event = new AdEvent(
						owner.IqO, "ad_click", null, null, owner.Hom.eGh(), null,
						DfpAdListener.this.hashCode());
				owner.GDK(event);
			}
		}

		/**
		 * Called when an ad closes an overlay that it opened.
		 */
		@Override
		public final void onAdClosed() {
			// Reports and broadcasts only the first close after an impression; later closes emit
			// only the AdEvent, when enabled, until onAdImpression clears the flag.
			if (!owner.closed) {
				AppLogger.d("PA8", "onAdClosed  " + Thread.currentThread());
				owner.GDK(owner.gkD, owner.Hom, "ad_closed", adUnitId, owner.Hom == null ? "" : owner.Hom.eGh(),
						owner.Hom.Q5A());

				broadcastAdEvent(owner, "onAdClosed");
			}
			owner.closed = true;

			if (CommonUtils.isCallerIdEnabled(owner.gkD)) {
				AdEvent event = new AdEvent(
						owner.IqO, "ad_closed", null, null, owner.Hom.eGh(), null,
						DfpAdListener.this.hashCode());
				owner.GDK(event);
			}
		}

		public DfpAdListener(DfpAdBase dfpAdBase) {
			this.owner = dfpAdBase;
		}
	}

}
