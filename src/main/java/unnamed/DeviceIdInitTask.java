/*
 * Timer task that DeviceIdReceiver schedules 3000 ms after a self-sent intent when no device id is
 * stored; it stores a new random UUID string through GDK and passes a log message to the
 * receiver's logAndRestart.
 */
package unnamed;

import com.calldorado.configs.Configs;

import java.util.TimerTask;
import java.util.UUID;

class DeviceIdInitTask extends TimerTask {
    /* Generates a device id if none is set yet */
    public final Configs configs;
    public final DeviceIdReceiver owner;

    DeviceIdInitTask(DeviceIdReceiver receiver, Configs configs) {
        this.owner = receiver;
        this.configs = configs;
    }

    @Override
    public final void run() {
        // Checking again at run time skips generation if an id was stored during the delay.
        if (configs.u7X().OB6() == null) {
            configs.u7X().GDK(UUID
                    .randomUUID().toString());
            String message = "INIT - deviceId ORIGINAL " + configs.u7X().OB6();
            owner.logAndRestart(message);
        }
    }
}
