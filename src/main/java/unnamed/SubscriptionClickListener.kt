/*
 * Handles clicks on the subscription screen, with the action code fixed at construction choosing
 * the behavior: 0 goes back, 1 and 2 open the privacy policy or terms page when the network is
 * available, 3 buys the weekly plan and any other value buys the yearly plan. A purchase records
 * the chosen plan with QuimeraInit, stores price, currency and product id on the activity, then
 * launches the billing subscription flow.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast

import com.android.billingclient.api.ProductDetails

import java.text.NumberFormat
import java.text.ParseException

import videomedia.photovideomaker.Utils.SubscriptionActivity
import videomedia.photovideomaker.Utils.Utils
import videomedia.photovideomaker.Utils.quimera.QuimeraInit
import videomedia.photovideomaker.Utils.quimera.SubscriptionItem

class SubscriptionClickListener(
  val subscriptionActivity: SubscriptionActivity,
  val action: Int,
) : View.OnClickListener {

  /**
   * Called when a view has been clicked.
   *
   * @param v The view that was clicked.
   */
  override fun onClick(v: View?) {
    when {
      action == 0 -> {
        subscriptionActivity.onBackPressed();
      }
      action == 1 -> {
        // The link opens only when Utils.isNetworkAvailable is true; otherwise a connection toast is shown.
        if (Utils.isNetworkAvailable(subscriptionActivity)) {
          try {
            val i: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(Utils.privacyPolicyUrl));
            // NEW_TASK starts the viewer in its own task. If no app can open the link,
            // startActivity throws and the exception is only printed.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            subscriptionActivity.startActivity(i);
          } catch (e: Exception) {
            e.printStackTrace();
          }
        } else {
          Toast.makeText(subscriptionActivity.getApplicationContext(), "Please Check Your Internet Connection And Try Again.", Toast.LENGTH_SHORT).show();
        }
      }
      action == 2 -> {
        // Action 2 applies the same network check and toast as action 1 but opens the terms page
        // instead.
        if (Utils.isNetworkAvailable(subscriptionActivity)) {
          try {
            val i: Intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://terms.example/TermsOfUse.html"));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            subscriptionActivity.startActivity(i);
          } catch (e: Exception) {
            e.printStackTrace();
          }
        } else {
          Toast.makeText(subscriptionActivity.getApplicationContext(), "Please Check Your Internet Connection And Try Again.", Toast.LENGTH_SHORT).show();
        }
      }
      action == 3 -> {
        val details: ProductDetails? = subscriptionActivity.weeklyDetails;
        // With no weekly details loaded, the click does nothing, not even disabling clicks.
        if (details != null) {
          val selectedPricingPhase: ProductDetails.PricingPhase? = subscriptionActivity.iapConnector.getPricingPhase(details);
          subscriptionActivity.temporarilyDisableClicks();
          // A weeklySubscription held by QuimeraInit takes precedence, and the activity's
          // ProductDetails serve only as the fallback. purchaseStarted is set in either case.
          if (QuimeraInit.weeklySubscription != null) {
            QuimeraInit.purchaseStarted = true;
            QuimeraInit.onSubscriptionSelected(subscriptionActivity, SubscriptionItem(QuimeraInit.weeklySubscription));
          } else if (subscriptionActivity.weeklyDetails != null) {
            QuimeraInit.purchaseStarted = true;
            QuimeraInit.onSubscriptionSelected(subscriptionActivity, SubscriptionItem(subscriptionActivity.weeklyDetails));
          }
          try {
            // The formatted price is parsed with a currency format for the first configured
            // locale, so "$4.99" under a US locale gives 4.99. On ParseException the trace is
            // printed and price keeps its earlier value.
            subscriptionActivity.price = NumberFormat.getCurrencyInstance(subscriptionActivity.getResources().getConfiguration().getLocales().get(0)).parse(if (selectedPricingPhase != null) selectedPricingPhase.getFormattedPrice() else "0.0").toDouble();
          } catch (e: ParseException) {
            e.printStackTrace();
          }
          // A missing pricing phase leaves the currency as an empty string.
          subscriptionActivity.currency = if (selectedPricingPhase != null) selectedPricingPhase.getPriceCurrencyCode() else "";
          subscriptionActivity.selectedProductId = details.getProductId();
          // The flow receives weeklyDetails read again from the activity, not the local copy
          // checked above.
          subscriptionActivity.iapConnector.getBillingService().launchSubscriptionFlow(subscriptionActivity, subscriptionActivity.weeklyDetails);
        }
      }
      else -> {
        // The yearly path mirrors action 3 with yearlyDetails and QuimeraInit.yearlySubscription,
        // and every action value outside 0 to 3 lands here.
        val details2: ProductDetails? = subscriptionActivity.yearlyDetails;
        if (details2 != null) {
          val selectedPricingPhase2: ProductDetails.PricingPhase? = subscriptionActivity.iapConnector.getPricingPhase(details2);
          subscriptionActivity.temporarilyDisableClicks();
          if (QuimeraInit.yearlySubscription != null) {
            QuimeraInit.purchaseStarted = true;
            QuimeraInit.onSubscriptionSelected(subscriptionActivity, SubscriptionItem(QuimeraInit.yearlySubscription));
          } else if (subscriptionActivity.yearlyDetails != null) {
            QuimeraInit.purchaseStarted = true;
            QuimeraInit.onSubscriptionSelected(subscriptionActivity, SubscriptionItem(subscriptionActivity.yearlyDetails));
          }
          try {
            subscriptionActivity.price = NumberFormat.getCurrencyInstance(subscriptionActivity.getResources().getConfiguration().getLocales().get(0)).parse(if (selectedPricingPhase2 != null) selectedPricingPhase2.getFormattedPrice() else "0.0").toDouble();
          } catch (e2: ParseException) {
            e2.printStackTrace();
          }
          subscriptionActivity.currency = if (selectedPricingPhase2 != null) selectedPricingPhase2.getPriceCurrencyCode() else "";
          subscriptionActivity.selectedProductId = details2.getProductId();
          subscriptionActivity.iapConnector.getBillingService().launchSubscriptionFlow(subscriptionActivity, subscriptionActivity.yearlyDetails);
        }
      }
    }
  }
}
