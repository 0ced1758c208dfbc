/*
 * Runnable that holds one activity object and a mode fixed at construction, and on each run calls
 * exactly one of seven members of that activity's class, chosen by the mode. Modes 0, 1, 3, 4 and
 * 5 call static helpers with the activity as argument, and mode 2 calls tj on the instance. Any
 * other value, including negatives, falls to te.
 */
package unnamed;

public final class ActivityActionTask implements Runnable {
    public final int mode;
    public final com.applovin.impl.adview.activity.b.e activity;

    public ActivityActionTask(com.applovin.impl.adview.activity.b.e activity, int type) {
        this.mode = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Each case returns right after its call, so a run never reaches more than one target.
        switch (this.mode) {
            case 0:
                com.applovin.impl.adview.activity.b.e.o(this.activity);
                return;
            case 1:
                com.applovin.impl.adview.activity.b.e.p(this.activity);
                return;
            case 2:
                this.activity.tj();
                return;
            case 3:
                com.applovin.impl.adview.activity.b.e.n(this.activity);
                return;
            case 4:
                com.applovin.impl.adview.activity.b.e.k(this.activity);
                return;
            case 5:
                com.applovin.impl.adview.activity.b.e.q(this.activity);
                return;
            default:
                this.activity.te();
                return;
        }
    }
}
