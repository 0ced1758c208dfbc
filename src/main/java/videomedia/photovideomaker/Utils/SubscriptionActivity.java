/*
 * Sells a weekly and a yearly subscription. onCreate connects the shared IapConnector and
 * registers this activity as its listener; onDestroy removes that listener again. Product details
 * fill the two price cards, and the restore link asks the connector to recheck the subscription.
 * Purchase, cancel and restore callbacks set the static Utils.isPremium and Utils.showAds flags. A
 * restore also reports revenue to Adjust and Firebase, picks the weekly or yearly event from
 * selectedProductId, and closes the screen.
 */
package videomedia.photovideomaker.Utils;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

import unnamed.SubscriptionClickListener;

import videomedia.iap.IapConnector;
import videomedia.iap.SubscriptionServiceListener;
import videomedia.photovideomaker.R;

public class SubscriptionActivity extends AppCompatActivity implements SubscriptionServiceListener {
  public static final int defaultIndex = 0;
  public TextView weeklyPeriodView, weeklyPriceView, weeklyTitleView;
  public TextView yearlyPriceView, yearlyPeriodView, yearlyTitleView;
  public ConstraintLayout weeklyLayout, yearlyLayout;
  /**
   * Guard used by temporarilyDisableClicks so that only one re-enable timer is pending at a time.
   */
  public boolean clickable = true;
  public IapConnector iapConnector;
  public ProductDetails weeklyDetails, yearlyDetails;
  public double price = 0.0;
  public String currency = "USD";
  /**
   * price, currency and selectedProductId feed the revenue events in onSubscriptionRestored. With
   * the initial empty id, a restore is reported as yearly with a value of 0.0 USD.
   */
  public String selectedProductId = "";

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_premium);
    // Constructing RemoteConfigUtils applies its fetch settings and defaults and starts a
    // fetch-and-activate.
    final RemoteConfigUtils remoteConfigUtils = new RemoteConfigUtils();
    iapConnector = IapConnector.Companion.getInstance(this);
    iapConnector.addSubscriptionListener(this);
    // The listener is added before connect(), so callbacks caused by the connection reach this
    // activity.
    iapConnector.connect();
    TextView restore = findViewById(2131364260);
    // Restore only triggers a check; its outcome comes back through the listener callbacks below.
    restore.setOnClickListener(v -> iapConnector.checkSubscription());
    TextView termsAndPrivacy = findViewById(2131364262);
    yearlyLayout = findViewById(R.id.product3);
    weeklyLayout = findViewById(R.id.product2);
    yearlyPeriodView = findViewById(R.id.yearly_period);
    weeklyPeriodView = findViewById(R.id.weekly_period);
    weeklyPriceView = findViewById(R.id.product2_cost);
    yearlyPriceView = findViewById(R.id.product3_cost);
    weeklyTitleView = findViewById(R.id.plan1);
    yearlyTitleView = findViewById(R.id.plan2);
    // Each SubscriptionClickListener gets an action code from 0 to 4. Codes 4 and 3 go to the
    // yearly and weekly cards.
    findViewById(R.id.cancelPurchase).setOnClickListener(new SubscriptionClickListener(this, 0));
    findViewById(2131364263).setOnClickListener(new SubscriptionClickListener(this, 1));
    findViewById(2131364266).setOnClickListener(new SubscriptionClickListener(this, 2));
    yearlyLayout.setOnClickListener(new SubscriptionClickListener(this, 4));
    weeklyLayout.setOnClickListener(new SubscriptionClickListener(this, 3));


  }

  @Override
  public final void onProductDetailsReceived(@NonNull Map<String, ProductDetails> productDetails) {
    // The map is keyed by product id. A missing key leaves that card with its layout text.
    weeklyDetails = productDetails.get("weekly_subs");
    yearlyDetails = productDetails.get("year_subs");
    // Logs the same two prices once per map entry, so with two entries each price is logged twice.
    for (int i = 0; i < productDetails.size(); i++) {
      if (weeklyDetails != null && iapConnector.getPricingPhase(weeklyDetails) != null) {
        Log.e("productDetail>>", "weekly>" + iapConnector.getPricingPhase(weeklyDetails).getFormattedPrice());
      }

      if (yearlyDetails != null && iapConnector.getPricingPhase(yearlyDetails) != null) {
        Log.e("productDetail>>", "yearly>" + iapConnector.getPricingPhase(yearlyDetails).getFormattedPrice());
      }
    }


    // A card is filled only when both its details and its pricing phase are non-null.
    if (weeklyDetails != null) {
      ProductDetails.PricingPhase planPriceDetails = iapConnector.getPricingPhase(weeklyDetails);
      if (planPriceDetails != null) {
        weeklyPriceView.setText("then " + planPriceDetails.getFormattedPrice());
        weeklyPeriodView.setText("per week");
        weeklyTitleView.setText("Weekly Plan");
      }
    }
    if (yearlyDetails != null) {
      ProductDetails.PricingPhase planPriceDetails = iapConnector.getPricingPhase(yearlyDetails);
      if (planPriceDetails != null) {
        yearlyPriceView.setText("then " + planPriceDetails.getFormattedPrice());
        yearlyPeriodView.setText("per year");
        yearlyTitleView.setText("Yearly Plan");
      }
    }


  }

  @Override
  public final void onSubscriptionPurchased(@NonNull Purchase purchase) {
    Log.d("King", "checkSubscriptionRestored() -> Success");
    Utils.isPremium = true;
    Utils.showAds = false;
  }

  @Override
  public final void onSubscriptionCancelled() {
    Utils.isPremium = false;
    Utils.showAds = true;
  }

  @Override
  public final void onSubscriptionRestored(@NonNull Purchase purchase) {
    Log.d("King", "checkSubscription() -> Success");

    Log.d("King", "checkSubscription() -> " + purchase.getOrderId());
    // The general subscription event is sent on every restore, before the plan-specific event.
    AdjustEvent aEvent = new AdjustEvent(Utils.adjustSubscriptionEvent);
    Adjust.trackEvent(aEvent);
    FirebaseAnalytics firebaseAnalytics = PhotoVideoMaker.Companion.getInstance().getFirebaseAnalytics();
    firebaseAnalytics.logEvent(Utils.firebaseSubscriptionEvent, null);

    // Any id other than "weekly_subs", including the empty default, falls to the yearly branch.
    if (selectedProductId.equals("weekly_subs")) {
      AdjustEvent weeklyAdjustEvent = new AdjustEvent(Utils.adjustWeeklyPurchaseEvent);
      weeklyAdjustEvent.setRevenue(price, currency);
      weeklyAdjustEvent.setOrderId(purchase.getOrderId());
      Adjust.trackEvent(weeklyAdjustEvent);
      try {
        Bundle weeklyBundle = new Bundle();
        // The bundle uses the event name itself as the key for the product id.
        weeklyBundle.putString(Utils.firebaseWeeklyPurchaseEvent, selectedProductId);
        weeklyBundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        weeklyBundle.putDouble(FirebaseAnalytics.Param.VALUE, price);
        firebaseAnalytics.logEvent(Utils.firebaseWeeklyPurchaseEvent, weeklyBundle);
        Log.d("comet", Utils.firebaseWeeklyPurchaseEvent + "->" + weeklyBundle.toString());
      } catch (NullPointerException e) {
        e.printStackTrace();
      }
    } else {
      AdjustEvent yearlyAdjustEvent = new AdjustEvent(Utils.adjustYearlyPurchaseEvent);
      yearlyAdjustEvent.setRevenue(price, currency);
      yearlyAdjustEvent.setOrderId(purchase.getOrderId());
      Adjust.trackEvent(yearlyAdjustEvent);

      try {

        Bundle yearlyBundle = new Bundle();
        yearlyBundle.putString(Utils.firebaseYearlyPurchaseEvent, selectedProductId);
        yearlyBundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        yearlyBundle.putDouble(FirebaseAnalytics.Param.VALUE, price);
        firebaseAnalytics.logEvent(Utils.firebaseYearlyPurchaseEvent, yearlyBundle);
        Log.d("comet", Utils.firebaseYearlyPurchaseEvent + "->" + yearlyBundle.toString());

      } catch (NullPointerException e) {
        e.printStackTrace();
      }
    }
    // The flags are set after the analytics calls and just before the screen closes.
    Utils.isPremium = true;
    Utils.showAds = false;
    finish();
  }

  /**
   * Disables both cards at once. The first call while clickable schedules a re-enable after 3000
   * ms, and later calls in that window only disable again. For example, calls at 0 and 1000 ms
   * leave both cards re-enabled at 3000 ms.
   */
  public final void temporarilyDisableClicks() {
    weeklyLayout.setEnabled(false);
    yearlyLayout.setEnabled(false);
    if (clickable) {
      clickable = false;
      weeklyLayout.setEnabled(false);
      yearlyLayout.setEnabled(false);
      // Created on the calling thread's looper, which is the UI thread for click handlers, so the
      // views are re-enabled on that thread.
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          clickable = true;
          weeklyLayout.setEnabled(true);
          yearlyLayout.setEnabled(true);
        }
      }, 3000);
    }
  }

  @Override
  public final void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Removes the listener that onCreate added to the shared connector.
    if (iapConnector != null) {
      iapConnector.removeSubscriptionListener(this);
    }
  }
}
