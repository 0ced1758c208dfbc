/*
 * Forwards a click to one of two static handlers on the held debugger object. caseId 0 calls b and
 * any other value calls a, each receiving the target and the clicked view.
 */
package unnamed;

import android.view.View;

public final class DebuggerClickListener implements View.OnClickListener {
    public final int caseId;
    public final com.applovin.impl.mediation.debugger.ui.a.e target;

    public DebuggerClickListener(com.applovin.impl.mediation.debugger.ui.a.e eVar, int i) {
        this.caseId = i;
        this.target = eVar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                com.applovin.impl.mediation.debugger.ui.a.e.b(this.target, view);
                return;
            default:
                com.applovin.impl.mediation.debugger.ui.a.e.a(this.target, view);
                return;
        }
    }
}
