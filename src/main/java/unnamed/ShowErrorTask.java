/*
 * Runnable that carries a show operation state, a show error and a message until it runs, then
 * passes all three to one static handler: kind 0 goes to ShowModuleDecoratorTimeout.a, and any
 * other kind goes to ShowOperationState.d.
 */
package unnamed;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowModuleDecoratorTimeout;
import com.unity3d.services.ads.operation.show.ShowOperationState;

public final class ShowErrorTask implements Runnable {

    public final int kind;
    public final ShowOperationState state;
    public final UnityAds.UnityAdsShowError error;
    public final String message;

    public ShowErrorTask(ShowOperationState state, UnityAds.UnityAdsShowError e, String s, int i) {
        kind = i;
        this.state = state;
        error = e;
        message = s;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ShowModuleDecoratorTimeout.a(state, error, message);
                return;
            default:
                ShowOperationState.d(state, error, message);
                return;
        }
    }
}
