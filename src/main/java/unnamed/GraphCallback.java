/*
 * GraphRequest callback that forwards each completed GraphResponse to a Facebook SDK handler
 * chosen by a mode fixed at construction. Mode 0 goes to AppEventsCAPIManager.a, and any other
 * value goes to the a method of ViewIndexer's companion type.
 */
package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.cloudbridge.AppEventsCAPIManager;
import com.facebook.appevents.codeless.ViewIndexer;

public final class GraphCallback implements GraphRequest.Callback {
    public final int mode;

    public GraphCallback(int type) {
        this.mode = type;
    }


    @Override
    public final void onCompleted(GraphResponse response) {

        switch (this.mode) {
            case 0:
                AppEventsCAPIManager.a(response);
                break;
            default:
                ((ViewIndexer.Companion) null).a(response);
                break;
        }
    }
}
