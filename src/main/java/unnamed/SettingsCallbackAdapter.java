/*
 * Adapter implementing two listener interfaces over one untyped target, casting it to
 * LicensesActivity for view events and to Configs for advertising-id results. Only the callback
 * that matches the target's actual type can run without a ClassCastException.
 */
package unnamed;

import android.view.View;

import com.calldorado.configs.Configs;
import com.calldorado.ui.settings.LicensesActivity;
import com.calldorado.ui.settings.SettingsActivity;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class SettingsCallbackAdapter implements AdvertisingIdLoader.Listener, AdLoadingConfig.Listener {

    public final Object target;

    public SettingsCallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onViewEvent(View view, int index) {
        LicensesActivity.n((LicensesActivity) target, view, index);
    }

    @Override
    public final void onAdvertisingIdInfo(AdvertisingIdClient.Info advertisingIdInfo) {
        SettingsActivity.W((Configs) target, advertisingIdInfo);
    }
}
