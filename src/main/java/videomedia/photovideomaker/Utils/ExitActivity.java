/*
 * Exit screen that asks for a star rating before the app closes. onCreate wires five star images,
 * a cancel button and an exit button; tapping a star fills that many stars and sets fiveStarRating
 * only for the fifth. The exit button opens the app's store page when fiveStarRating is set,
 * falling back to a web store page if no app handles the market link, and then finishes the task's
 * activities; cancel only closes this screen. Two ad listener classes keep Utils.nativeAd in step
 * with ad loads, clicks and failures.
 */
package videomedia.photovideomaker.Utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import unnamed.ApiParamHelper;
import videomedia.photovideomaker.R;

/**
 * The star images are fields so that every star handler can repaint all five.
 */
public class ExitActivity extends Activity {
    public ImageView firstStar;
    public ImageView secondStar;
    public ImageView thirdStar;
    public ImageView fourthStar;
    public ImageView fifthStar;
    public Button cancelButton;
    public Button rateButton;
    public RelativeLayout contentLayout;
    // Set only when all five stars are selected; then exiting opens the store page.
    public boolean fiveStarRating = false;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_exit_layout);
        contentLayout = findViewById(R.id.exiting_layout);
        // Utils.isPremium picks the branch: each branch gives bgView a different visibility, and
        // only the premium branch also changes contentLayout's visibility.
        ImageView bgView = findViewById(R.id.exit_bg);
        if (!Utils.isPremium) {
            bgView.setVisibility(8);
        } else {
            bgView.setVisibility(0);
            contentLayout.setVisibility(8);
        }
        cancelButton = findViewById(R.id.exitCancel);
        rateButton = findViewById(R.id.exitExit);
        LinearLayout onRate = findViewById(R.id.exitRate);
        firstStar = findViewById(R.id.e1);
        secondStar = findViewById(R.id.e2);
        thirdStar = findViewById(R.id.e3);
        fourthStar = findViewById(R.id.e4);
        fifthStar = findViewById(R.id.e5);
        TextView howText = findViewById(R.id.exithd);
        TextView descText = findViewById(R.id.exitd);
        // Cancel finishes only this activity, returning to whatever lies below it.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a five-star selection the store is skipped and the app just closes.
                if (fiveStarRating) {
                    // The store URI is the market prefix plus getPackageName(); if no installed
                    // app can handle it, the catch retries with the web store page for the same
                    // package.
                    Uri uri = Uri.parse(ApiParamHelper.newBuilder("market://details?id=").append(getPackageName()).toString());
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    intent.addFlags(1208483840);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(ApiParamHelper.newBuilder("http://play.google.com/store/apps/details?id=").append(getPackageName()).toString())));
                    }
                }
                // finishAffinity runs in both cases, also right after the store intent is started,
                // closing this activity and the ones below it in the task that share its affinity.
                finishAffinity();
            }
        });
        // Each star handler repaints all five images, so the result does not depend on earlier
        // taps: star N shows the filled icon on stars 1 to N and the plain icon on the rest, e.g.
        // tapping the third star after the fifth fills three and clears four and five.
        firstStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any choice below five stars clears the flag, so lowering a rating stops the
                // store redirect.
                fiveStarRating = false;
                firstStar.setImageResource(R.drawable.sdk_icon_y);
                secondStar.setImageResource(R.drawable.ic_rating_star);
                thirdStar.setImageResource(R.drawable.ic_rating_star);
                fourthStar.setImageResource(R.drawable.ic_rating_star);
                fifthStar.setImageResource(R.drawable.ic_rating_star);
            }
        });
        secondStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fiveStarRating = false;
                firstStar.setImageResource(R.drawable.sdk_icon_y);
                secondStar.setImageResource(R.drawable.sdk_icon_y);
                thirdStar.setImageResource(R.drawable.ic_rating_star);
                fourthStar.setImageResource(R.drawable.ic_rating_star);
                fifthStar.setImageResource(R.drawable.ic_rating_star);
            }
        });
        thirdStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fiveStarRating = false;
                firstStar.setImageResource(R.drawable.sdk_icon_y);
                secondStar.setImageResource(R.drawable.sdk_icon_y);
                thirdStar.setImageResource(R.drawable.sdk_icon_y);
                fourthStar.setImageResource(R.drawable.ic_rating_star);
                fifthStar.setImageResource(R.drawable.ic_rating_star);
            }
        });
        fourthStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fiveStarRating = false;
                firstStar.setImageResource(R.drawable.sdk_icon_y);
                secondStar.setImageResource(R.drawable.sdk_icon_y);
                thirdStar.setImageResource(R.drawable.sdk_icon_y);
                fourthStar.setImageResource(R.drawable.sdk_icon_y);
                fifthStar.setImageResource(R.drawable.ic_rating_star);
            }
        });
        fifthStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fiveStarRating = true;
                firstStar.setImageResource(R.drawable.sdk_icon_y);
                secondStar.setImageResource(R.drawable.sdk_icon_y);
                thirdStar.setImageResource(R.drawable.sdk_icon_y);
                fourthStar.setImageResource(R.drawable.sdk_icon_y);
                fifthStar.setImageResource(R.drawable.sdk_icon_y);
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Behaves like the listener of the same name in DraftListFragment: clears Utils.nativeAd when
     * the ad is clicked or fails to load.
     */
    static class ClearNativeAdListener extends AdListener {
        @Override
        public final void onAdClicked() {
            super.onAdClicked();
            Utils.nativeAd = null;
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            Utils.nativeAd = null;
        }
    }

    /**
     * Keeps the most recently loaded native ad in the shared Utils.nativeAd.
     */
    static class StoreNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
        @Override
        public final void onNativeAdLoaded(NativeAd nativeAd) {
            Utils.nativeAd = nativeAd;
        }
    }
}
