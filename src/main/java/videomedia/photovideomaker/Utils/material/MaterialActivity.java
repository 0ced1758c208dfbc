/*
 * Menu screen whose four text views each start one material pack screen: transitions, stickers,
 * filters or fonts. Each click builds an explicit intent from the application context and launches
 * it through this activity. The two nested listeners share the static Utils.nativeAd:
 * StoreNativeAdListener stores each loaded native ad there, and ClearNativeAdListener sets it back
 * to null when an ad is clicked or fails to load.
 */
package videomedia.photovideomaker.Utils.material;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import videomedia.photovideomaker.Utils.Utils;
import videomedia.photovideomaker.Utils.material.Filter.MaterialFilterPackActivity;
import videomedia.photovideomaker.Utils.material.Font.MaterialTTFPackActivity;
import videomedia.photovideomaker.Utils.material.Sticker.MaterialStickerPackActivity;
import videomedia.photovideomaker.Utils.material.Trans.MaterialTransitionPackActivity;

public class MaterialActivity extends Activity {
    public TextView transitionView;
    public TextView stickerView;
    public TextView filterView;
    public TextView fontView;

    @Override // android.app.Activity
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558756);
        RelativeLayout nativeAdLayout = findViewById(2131363330);
        boolean showAds = Utils.showAds;
        this.transitionView = findViewById(2131363275);
        this.stickerView = findViewById(2131363274);
        this.filterView = findViewById(2131363272);
        this.fontView = findViewById(2131363273);
        // The intent's context only supplies the package, and the launch itself goes through the
        // activity's startActivity, so the new screen opens in this task without a new-task flag.
        this.transitionView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                MaterialActivity.this.startActivity(new Intent(MaterialActivity.this.getApplicationContext(), MaterialTransitionPackActivity.class));
            }
        });
        this.stickerView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                MaterialActivity.this.startActivity(new Intent(MaterialActivity.this.getApplicationContext(), MaterialStickerPackActivity.class));
            }
        });
        this.filterView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                MaterialActivity.this.startActivity(new Intent(MaterialActivity.this.getApplicationContext(), MaterialFilterPackActivity.class));
            }
        });
        this.fontView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                MaterialActivity.this.startActivity(new Intent(MaterialActivity.this.getApplicationContext(), MaterialTTFPackActivity.class));
            }
        });
    }

    /**
     * Clears the shared ad both after a click and after a failed load, so later code that reads
     * Utils.nativeAd finds null in either case.
     */
    static class ClearNativeAdListener extends AdListener {
        ClearNativeAdListener() {
        }

        @Override // com.google.android.gms.ads.AdListener
        public void onAdClicked() {
            super.onAdClicked();
            Utils.nativeAd = null;
        }

        @Override // com.google.android.gms.ads.AdListener
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            Utils.nativeAd = null;
        }
    }

    static class StoreNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
        StoreNativeAdListener() {
        }

        @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
            // Overwrites any ad stored before, so only the most recently loaded native ad stays
            // reachable through Utils.
            Utils.nativeAd = unifiedNativeAd;
        }
    }
}
