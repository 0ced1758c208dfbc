/*
 * Adapts a WicEvents listener to the Ubh component by forwarding each event code.
 */
package unnamed;

public final class WicCallbackAdapter implements WicEvents.Listener {
    public final com.calldorado.ui.wic.Ubh wicComponent;

    @Override
    public final void onEvent(int n) {
        com.calldorado.ui.wic.Ubh wicComponent = this.wicComponent;
        com.calldorado.ui.wic.Ubh.b(wicComponent, n);
    }

    public WicCallbackAdapter(com.calldorado.ui.wic.Ubh wicComponent) {
        this.wicComponent = wicComponent;
    }
}
