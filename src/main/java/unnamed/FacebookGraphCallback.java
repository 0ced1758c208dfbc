/*
 * GraphRequest callback that stores four untyped arguments and, on completion, casts them to the
 * types one of three static handlers expects and passes them on with the GraphResponse. Kind 0
 * targets AccessTokenManager.d with an AtomicBoolean and three Sets, kind 1 targets
 * AppEventQueue.d with the pair, request, session state and flush statistics, and any other kind
 * targets DeviceAuthDialog.c with the dialog, a String and two Dates.
 */
package unnamed;

import com.facebook.AccessTokenManager;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.FlushStatistics;
import com.facebook.appevents.SessionEventsState;
import com.facebook.login.DeviceAuthDialog;

import java.util.Date;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FacebookGraphCallback implements GraphRequest.Callback {

    /**
     * The slots keep constructor order and their meaning depends on kind; a mismatch only shows up
     * as ClassCastException inside onCompleted.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public FacebookGraphCallback(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final void onCompleted(GraphResponse graphResponse) {
        switch (kind) {
            case 0:
                AccessTokenManager.d((AtomicBoolean) first, (Set) second, (Set) third, (Set) fourth, graphResponse);
                return;
            case 1:
                AppEventQueue.d((AccessTokenAppIdPair) first, (GraphRequest) second, (SessionEventsState) third, (FlushStatistics) fourth, graphResponse);
                return;
            default:
                DeviceAuthDialog.c((DeviceAuthDialog) first, (String) second, (Date) third, (Date) fourth, graphResponse);
                return;
        }
    }

    public final int kind;
}
