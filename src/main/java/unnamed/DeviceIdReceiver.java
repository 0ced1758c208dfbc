/*
 * Handles device-id broadcasts as one link in a chain of receivers, keeping the id stored in
 * Configs in step with the ids that other apps send. An intent is handled when its action is
 * com.calldorado.android.intent.CDOID, or WHITELABEL_ID while the config flag PFs is true; any
 * other intent passes to the next receiver in pGh_2. A handled intent is kept in GDK and its
 * extras are read into three fields, which the timer tasks and logAndRestart read later, so those
 * fields always hold the latest intent's values.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.Configs;
import com.calldorado.receivers.chain.AbstractReceiver;

import java.util.Timer;

public class DeviceIdReceiver extends AbstractReceiver {
    public static final int DEFAULT_CODE = 0;
    public String sourcePackage;
    public String deviceId;
    public String calledFrom;

    public DeviceIdReceiver(Context context) {
        super(context);
    }

    @Override
    public final void GDK(Intent intent) {

        if (intent.getAction().equals("com.calldorado.android.intent.CDOID") || (
                intent.getAction().equals("WHITELABEL_ID")
                        && CalldoradoApplication.eGh(eGh).Hom().
                        u7X().PFs())) {

            AppLogger.debug("bqC", ApiParamHelper.startMessage("Processing intent ...")
                    .append(intent.getAction())
                    .toString());

            GDK = intent;

            deviceId = intent.getStringExtra("CALLDORADO_PACKAGES_EXTRA_4");
            calledFrom = GDK.getStringExtra("CALLDORADO_PACKAGES_EXTRA_5");
            sourcePackage = GDK.getStringExtra("CALLDORADO_PACKAGES_EXTRA_6");

            // Fall back to the older extra keys
            if (deviceId == null) deviceId = GDK.getStringExtra(
                    "PACKAGES_EXTRA_4");
            if (calledFrom == null) calledFrom = GDK.getStringExtra(
                    "PACKAGES_EXTRA_5");
            if (sourcePackage == null) sourcePackage = GDK.getStringExtra(
                    "PACKAGES_EXTRA_6");


            ComponentName componentName = GDK.getComponent();
            if (componentName != null)
                AppLogger.debug("bqC", ApiParamHelper.startMessage("Received component = ")
                        .append(componentName.toString())
                        .toString());


            Configs configs = CalldoradoApplication.eGh(eGh).Hom();

            // Nothing more happens when the source package is missing. For an intent from this
            // app, a missing stored id schedules DeviceIdInitTask; otherwise a caller of DjU or
            // CalldoradoJobSchedulerService schedules UpgradeResumeTask. Each runs after 3000 ms
            // on a new Timer.
            if (sourcePackage != null) {
                if (sourcePackage.equals(eGh.getPackageName())) {
                    AppLogger.verbose("bqC", ApiParamHelper.startMessage("From ITSELF... ")
                            .append(calledFrom)
                            .toString());
                    if (configs.u7X().OB6() == null) {
                        new Timer().schedule(new DeviceIdInitTask(this, configs), 3000);
                    } else if (
                        (calledFrom.equals(com.calldorado.receivers.chain.u7X.DjU) || calledFrom.equals("CalldoradoJobSchedulerService"))) {
                        new Timer().schedule(new UpgradeResumeTask(this), 3000);
                    }
                } else {
                    AppLogger.verbose("bqC", ApiParamHelper.startMessage("From OTHER app = ")
                            .append(sourcePackage)
                            .append(", called from = ")
                            .append(calledFrom)
                            .toString());
                    // From another app, a null id sends the intent to DuplicateAppHandler with the
                    // caller name.
                    if (deviceId == null) {
                        AppLogger.debug("bqC", ApiParamHelper.startMessage("App with NULL deviceId ")
                                .append(calledFrom)
                                .toString());
                        new DuplicateAppHandler(eGh, calledFrom, GDK.getAction());
                    } else {
                        // Only these two callers lead to a comparison: a different id goes to
                        // DuplicateAppHandler with bqC as the caller, and an equal id is only
                        // logged.
                        if (calledFrom != null &&
                            (calledFrom.equals(com.calldorado.receivers.chain.u7X.DjU) ||
                                    calledFrom.equals("CalldoradoJobSchedulerService"))) {
                            if (!deviceId.equals(configs.u7X().OB6())) {
                                AppLogger.debug("bqC", ApiParamHelper
                                        .startMessage("Apps with DIFFERENT deviceIds ")
                                        .append(calledFrom)
                                        .toString());
                                new DuplicateAppHandler(eGh, "bqC", GDK.getAction());
                            } else {
                                ApiParamHelper.logMessage(ApiParamHelper
                                        .startMessage("Apps with SAME deviceId "), calledFrom, "bqC");
                            }
                        } else if (configs.u7X().OB6() == null) {
                            // When nothing is stored yet, the other app's id is adopted and
                            // logAndRestart then runs the restart step.
                            configs.u7X().GDK(deviceId);
                            logAndRestart("INIT - deviceId COPIED " + deviceId);
                        } else {
                            // A different id from any other caller overwrites the stored one and
                            // is only logged; no restart follows on this path.
                            if (!deviceId.equals(configs.u7X().OB6())) {
                                configs.u7X().GDK(deviceId);
                                ApiParamHelper.logMessage(new StringBuilder()
                                        .append("UPGRADE - deviceId REPLACED  "), deviceId, "bqC");
                            }
                        }
                    }
                }
            }
        } else {
            // Intents with other actions go to the next receiver; when pGh_2 is null the chain
            // stops here.
            AbstractReceiver pGh_2 = this.pGh_2;
            if (pGh_2 != null) pGh_2.GDK(intent);
        }
    }

    /**
     * Acts only while the config flag jWz is true, and clears it with kls(false) before
     * restarting, so later calls do nothing until the flag is set to true again. The restart
     * passes the stored intent to the static AbstractReceiver.GDK when the caller is pGh.DjU, and
     * calls the inherited no-argument GDK otherwise.
     */
    public final void logAndRestart(String s) {
        Configs configs = CalldoradoApplication.eGh(eGh).Hom();
        if (configs.u7X().jWz()) {
            AppLogger.debug("bqC", s);
            configs.u7X().kls(false);
            if (calledFrom != null && calledFrom.equals(com.calldorado.receivers.chain.pGh.DjU))
                AbstractReceiver.GDK(eGh, GDK);
            else GDK();
        }
    }
}
