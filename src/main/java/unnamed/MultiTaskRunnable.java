/*
 * Runnable carrying four untyped values and a boolean that, when run, casts them and calls one of
 * three static methods chosen by kind. Kind 0 goes to com.applovin.impl.sdk.utils.u.b, kind 1 to
 * ImageDownloader.a, and any other value to com.inmobi.media.h2.a.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.internal.ImageDownloader;
import com.facebook.internal.ImageRequest;
import com.inmobi.media.w1;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class MultiTaskRunnable implements Runnable {

    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    public final Object fourth;

    /**
     * General constructor: the boolean is taken third, but run forwards it in the position each
     * target expects, last for kind 0 and third for the others.
     */
    public MultiTaskRunnable(Object first, Object second, boolean z, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.flag = z;
        this.third = obj4;
        this.fourth = obj5;
    }

    /**
     * Typed shortcut for kind 0 that fills the slots the first branch of run reads, so the values
     * arrive in the order u.b expects.
     */
    public MultiTaskRunnable(WeakReference weakReference, com.applovin.impl.sdk.ad.e ad, com.applovin.impl.sdk.n sdk, Context context, boolean z) {
        this.kind = 0;
        this.first = weakReference;
        this.second = ad;
        this.third = sdk;
        this.fourth = context;
        this.flag = z;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                com.applovin.impl.sdk.utils.u.b((WeakReference) first, (com.applovin.impl.sdk.ad.e) second, (com.applovin.impl.sdk.n) third, (Context) fourth, flag);
                return;
            case 1:
                ImageDownloader.a((ImageRequest) first, (Exception) second, flag, (Bitmap) third, (ImageRequest.Callback) fourth);
                return;
            default:
                com.inmobi.media.h2.a((String) first, (Map) second, flag, (com.inmobi.media.e5) third, (w1) fourth);
                return;
        }
    }

    public final int kind;
}
