/*
 * Wraps a deferred call as a Runnable: the constructor stores the object in adActivity, a boolean
 * flag and a delay in milliseconds, and run() passes all three unchanged to one of two static
 * methods chosen by type.
 */
package unnamed;

public final class AdActivityTask implements Runnable {
    public final com.applovin.impl.adview.activity.b.a_2 adActivity;
    // Selects which ad activity presenter handles the call.
    public final int type;
    public final long delayMillis;
    public final boolean flag;

    public AdActivityTask(com.applovin.impl.adview.activity.b.a_2 adActivity, boolean flag, long delayMillis, int type) {
        this.type = type;
        this.adActivity = adActivity;
        this.flag = flag;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        // Type 0 casts adActivity to e and calls r; any other value casts it to f and calls t, so
        // the object's class must match its type or run() throws ClassCastException.
        switch (this.type) {
            case 0:
                com.applovin.impl.adview.activity.b.e.r((com.applovin.impl.adview.activity.b.e) this.adActivity, this.flag, this.delayMillis);
                return;
            default:
                com.applovin.impl.adview.activity.b.f.t((com.applovin.impl.adview.activity.b.f) this.adActivity, this.flag, this.delayMillis);
                return;
        }
    }
}
