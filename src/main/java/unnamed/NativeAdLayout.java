/*
 * Builds a native ad view in code and fills it from a loaded NativeAd. initViews must run first,
 * since it creates nativeAdView, the headline, the call-to-action button and the media view that
 * populateAd later registers and uses. The layout is a RelativeLayout with an Ad label and
 * headline across the top, a button bar pinned to the bottom and the media view filling the space
 * between. The ad view's height is chosen from adSize.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calldorado.ad.providers.dfp.SingleLineTextView;
import com.calldorado.android.R;
import com.calldorado.util.CustomizationUtil;
import com.calldorado.util.ViewUtil;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdLayout extends BaseNativeAdHolder {
	public MediaView mediaView;
	public SingleLineTextView headlineView;
	public Button ctaButton;
	public String adSize;

	public NativeAdLayout(Context context, String adSize) {
		super(context);
		this.adSize = adSize;

		AppLogger.d("PFs", "adSize = " + adSize);
	}

	/**
	 * Asset views are registered before setNativeAd so the SDK binds them to this ad; the button
	 * keeps the text set in initViews, since only the headline is written here.
	 */
	public final void populateAd(NativeAd ad) {
		AppLogger.d("PFs", "populateAd " + " headline = " + ad.getHeadline() + ",    body = " + ad.getBody());
		nativeAdView.setHeadlineView(headlineView);
		nativeAdView.setCallToActionView(ctaButton);
		nativeAdView.setMediaView(mediaView);

		String title = ad.getHeadline();
		// Headlines over 30 characters are cut to their first 30 plus .., e.g. a 40-character
		// headline becomes 32 characters; a null headline is passed to setText unchanged.
		if (title != null && title.length() > 30) {
			title = title.substring(0, 30) + "..";
		}
		((TextView) nativeAdView.getHeadlineView()).setText(title); 

		nativeAdView.setNativeAd(ad);
		nativeAdView.invalidate(); 
	}

	public final void initViews() {
		AppLogger.d("PFs", "initViews()");

		RelativeLayout holder = new RelativeLayout(context);
		RelativeLayout.LayoutParams holderParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		holderParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		holder.setLayoutParams(holderParams);

		holder.setBackgroundColor(Color.parseColor("#F5F4F4"));

		nativeAdView = new NativeAdView(context);

		// Height in dp used when adSize is null or empty.
		int adHeight = 250;

		if (adSize != null && !adSize.isEmpty()) {
			switch (adSize) {
				case "BANNER":
					adHeight = 50;
					break;
				case "NATIVE_MEDRECT":
				case "MEDIUM_RECTANGLE":
					adHeight = 250;
					break;
				// Any other size name fills the parent instead of using a fixed height.
				default:
					adHeight = ViewGroup.LayoutParams.MATCH_PARENT;
					break;
			}
		}


		// MATCH_PARENT is a negative flag, not a dp count, so it is passed through unconverted;
		// fixed heights such as BANNER's 50 dp are converted.
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, adHeight == ViewGroup.LayoutParams.MATCH_PARENT ? adHeight : CustomizationUtil.convertDpToPixel(adHeight, context));


		nativeAdView.setLayoutParams(layoutParams);

		/**
		 * BEGIN HEADER
		 * */
		RelativeLayout.LayoutParams headerLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		headerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		RelativeLayout headerLayout = new RelativeLayout(context);
		headerLayout.setLayoutParams(headerLayoutParams);
		headerLayout.setPadding(CustomizationUtil.dpToPx(context, 8), 0, CustomizationUtil.dpToPx(context, 8), 0);
		ViewUtil.setId(headerLayout);

		// AD TAG
		TextView adTag = new TextView(context);
		ViewUtil.setId(adTag);

		RelativeLayout.LayoutParams adTagParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		adTagParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		adTag.setLayoutParams(adTagParams);
		adTag.setText("Ad");
		adTag.setTextColor(Color.parseColor("#44444f"));
		// Text size is in sp, so it follows the user's font scale.
		adTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		headerLayout.addView(adTag);
		// END AD_TAG

		// HeadLineView
		RelativeLayout.LayoutParams headLineParams = CommonUtils.createLayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, RelativeLayout.CENTER_HORIZONTAL);

		headlineView = new SingleLineTextView(context);
		ViewUtil.setId(headlineView);

		if (headlineView != null) {
			headlineView.setGravity(Gravity.CENTER_HORIZONTAL);
			headlineView.setLayoutParams(headLineParams);
			headlineView.setTextColor(Color.parseColor("#44444f"));

			headlineView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			headlineView.setTypeface(null, Typeface.BOLD);
			// Keeps long headlines on one line; populateAd also truncates them to 30 characters.
			headlineView.setSingleLine(true);
			headerLayout.addView(headlineView);
		}
		//END HeadLineView
		holder.addView(headerLayout);

		/** END HEADER */

		RelativeLayout.LayoutParams bottomActionParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		bottomActionParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		LinearLayout bottomActionLayout = new LinearLayout(context);
		bottomActionLayout.setLayoutParams(bottomActionParams);
		ViewUtil.setId(bottomActionLayout);
		bottomActionLayout.setGravity(Gravity.CENTER_VERTICAL);
		bottomActionLayout.setPadding(CustomizationUtil.dpToPx(context, 34),
				CustomizationUtil.convertDpToPixel(4, context),
				CustomizationUtil.dpToPx(context, 34),
				CustomizationUtil.convertDpToPixel(4, context));
		bottomActionLayout.setOrientation(LinearLayout.HORIZONTAL);

		bottomActionLayout.setBackgroundColor(Color.WHITE);


		// Action Button
		RelativeLayout.LayoutParams btnLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				CustomizationUtil.dpToPx(context, 28));
		ctaButton = new Button(context);
		ctaButton.setGravity(Gravity.CENTER);
		// Plain setTextSize takes sp, so this is 12 sp.
		ctaButton.setTextSize(12);
		ctaButton.setTypeface(null, Typeface.BOLD);

		int margin = CustomizationUtil.dpToPx(context, 5);
		ctaButton.setPadding(margin, margin, margin, margin);

		ctaButton.setTextColor(Color.WHITE);
		// The label comes from ResourceHolder, not from the ad's own call-to-action text.
		ctaButton.setText(ResourceHolder.getInstance(context).callToActionText);
		ctaButton.setLines(1);
		ctaButton.setBackgroundResource(R.drawable.cdo_button_round);
		bottomActionLayout.addView(ctaButton, btnLayout);
		// END Action Button
		
		holder.addView(bottomActionLayout);

		RelativeLayout.LayoutParams mediaLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// These rules read the ids that ViewUtil.setId gave the header and bottom bar, so those
		// calls must stay before this point; with the MATCH_PARENT size, they stretch the media
		// area between the two.
		mediaLayoutParams.addRule(RelativeLayout.BELOW, headerLayout.getId());
		mediaLayoutParams.addRule(RelativeLayout.ABOVE, bottomActionLayout.getId());

		LinearLayout mediaLayout = new LinearLayout(context);
		mediaLayout.setGravity(Gravity.CENTER);
		mediaLayout.setBackgroundColor(Color.parseColor("#F5F4F4"));
		mediaLayout.setLayoutParams(mediaLayoutParams);

		mediaView = new MediaView(context);
		LinearLayout.LayoutParams mediaParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		mediaParams.gravity = Gravity.CENTER;
		mediaView.setLayoutParams(mediaParams);

		mediaView.setBackgroundColor(Color.parseColor("#F5F4F4"));
		mediaLayout.addView(mediaView);
		ViewUtil.setId(mediaView);

		holder.addView(mediaLayout);

		// The whole tree sits inside nativeAdView, which populateAd later binds to the ad.
		nativeAdView.addView(holder);
	}

}
