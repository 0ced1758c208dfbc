/*
 * Timer task that DeviceIdReceiver schedules 3000 ms after a self-sent intent from a known caller;
 * it passes a Resuming UPGRADE message with the caller to logAndRestart.
 */
package unnamed;

import java.util.TimerTask;

class UpgradeResumeTask extends TimerTask {
    public final DeviceIdReceiver owner;

    UpgradeResumeTask(DeviceIdReceiver receiver) {
        this.owner = receiver;
    }

    @Override
    public final void run() {
        owner.logAndRestart(ApiParamHelper.startMessage("Resuming UPGRADE ")
                .append(owner.calledFrom).toString());
    }
}
