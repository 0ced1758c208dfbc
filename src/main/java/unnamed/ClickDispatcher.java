/*
 * Serves as one shared click listener for many screens. caseId chooses a handler, and target and
 * argument are cast to the types that handler expects before the clicked view is passed on. Cases
 * 0 to 8 and case 10 forward to static methods on the target's class. Case 9 runs a wrapped
 * listener and then dismisses a snackbar, and every other value drives the welcome pager. A caseId
 * paired with objects of the wrong types is only detected at click time, as a ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.calldorado.blocking.BlockedNumbersAdapter;
import com.calldorado.blocking.CountryAdapter;
import com.calldorado.blocking.data_models.BlockObject;
import com.calldorado.data.Country;
import com.calldorado.ui.debug_dialog_items.debug_fragments.AdFragment;
import com.calldorado.ui.debug_dialog_items.waterfall.RecyclerListAdapter;
import com.calldorado.ui.dialogs.DialogHandler;
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.cards_page.CardsViewPage;
import com.calldorado.util.CustomizationUtil;
import com.calldorado.util.PermissionsUtil;
import com.google.android.material.snackbar.Snackbar;

import videomedia.photovideomaker.Utils.HomeActivity_New;
import videomedia.photovideomaker.Utils.RemoteConfigUtils;
import videomedia.photovideomaker.Utils.SubscriptionActivity;
import videomedia.photovideomaker.Utils.TinyDB;
import videomedia.photovideomaker.Utils.WelcomeActivity;
import videomedia.photovideomaker.Utils.util.MyConstants;

public final class ClickDispatcher implements View.OnClickListener {
    public final int caseId;
    public final Object target;
    public final Object argument;

    /**
     * target and argument stay untyped here; their real types depend on the caseId given with
     * them, as cast in onClick.
     */
    public ClickDispatcher(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                BlockedNumbersAdapter.c((BlockedNumbersAdapter) this.target, (BlockObject) this.argument, view);
                return;
            case 1:
                CountryAdapter.c((CountryAdapter) this.target, (Country) this.argument, view);
                return;
            case 2:
                AdFragment.j((AdFragment) this.target, (EditText) this.argument, view);
                return;
            case 3:
                AdFragment.h((AdFragment) this.target, (LinearLayout) this.argument, view);
                return;
            case 4:
                AdFragment.d((AdFragment) this.target, (Button) this.argument, view);
                return;
            case 5:
                RecyclerListAdapter.c((RecyclerListAdapter) this.target, (RecyclerListAdapter.ItemViewHolder) this.argument, view);
                return;
            case 6:
                DialogHandler.a((DialogCallback) this.target, (Dialog) this.argument, view);
                return;
            case 7:
                CardsViewPage.d((CardsViewPage) this.target, (String) this.argument, view);
                return;
            case 8:
                PermissionsUtil.a((CustomizationUtil.MaterialDialogListener) this.target, (Dialog) this.argument, view);
                return;
            // The wrapped listener runs first; if it throws, dismiss is never reached and the
            // snackbar stays.
            case 9:
                ((View.OnClickListener) this.argument).onClick(view);
                ((Snackbar) this.target).dismiss();
                return;
            case 10:
                com.inmobi.media.o8.a((com.inmobi.media.o8) this.target, (com.inmobi.media.c8) this.argument, view);
                return;
            default:
                // Any caseId above 10 or below 0 lands here and expects a WelcomeActivity as
                // target and a RemoteConfigUtils as argument.
                WelcomeActivity welcomeActivity = (WelcomeActivity) this.target;
                RemoteConfigUtils remoteConfigUtils = (RemoteConfigUtils) this.argument;
                // On the last welcome page, leave for the home screen (and the subscription screen if enabled)
                if (welcomeActivity.viewPager.getCurrentItem() == 2) {
                    // first for the permission page when a permission is missing
                    if (welcomeActivity.showPermissionPage()) {
                        // Returns without finishing, so the welcome activity stays open.
                        return;
                    }
                    Boolean savedFlag = TinyDB.getInstance(welcomeActivity).getBoolean(MyConstants.campaignUserKey);
                    // The subscription screen is added only when the remote flag is on and the
                    // stored campaign flag is false. startActivities puts the last intent on top,
                    // so the subscription screen shows first and going back from it leads to home.
                    if (remoteConfigUtils.getRemoteBoolean("GPS117_paymentcard_flag") && !savedFlag) {
                        welcomeActivity.startActivities(new Intent[]{new Intent(welcomeActivity.getApplicationContext(), HomeActivity_New.class), new Intent(welcomeActivity.getApplicationContext(), SubscriptionActivity.class)});
                    } else {
                        welcomeActivity.startActivity(new Intent(welcomeActivity.getApplicationContext(), HomeActivity_New.class));
                    }
                    // Finishing removes the welcome activity, so back from the next screen does
                    // not return to it.
                    welcomeActivity.finish();
                    return;
                }
                // On pages before index 2 a click only advances one page: 0 to 1, then 1 to 2, and
                // the next click on page 2 takes the branch above.
                ViewPager viewPager = welcomeActivity.viewPager;
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                return;
        }
    }
}
