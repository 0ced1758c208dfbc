/*
 * Runs one of two actions on a mediation debugger when posted.
 */
package unnamed;

import com.applovin.impl.mediation.debugger.b_2;

public final class MediationDebuggerRunnable implements Runnable {
    public final b_2 debugger;
    public final int opcode;

    @Override
    public final void run() {
        // 0 calls the instance method showMediationDebugger; any other value passes the debugger
        // to the static b_2.d.
        switch (this.opcode) {
            case 0: {
                this.debugger.showMediationDebugger();
                break;
            }
            default: {
                b_2.d(this.debugger);
            }
        }
    }

    public MediationDebuggerRunnable(b_2 debugger, int i) {
        this.opcode = i;
        this.debugger = debugger;
    }
}
