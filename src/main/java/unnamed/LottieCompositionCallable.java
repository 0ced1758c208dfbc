/*
 * Loads a Lottie composition synchronously when called. caseId 0 reads it from a URL and any other
 * value from an asset path, and cacheKey is passed to the factory in both cases. Both factory
 * calls block until loading ends, so call belongs on a worker thread.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

import java.util.concurrent.Callable;

public final class LottieCompositionCallable implements Callable {
    public final Context context;
    public final String source;
    public final String cacheKey;
    public final int caseId;

    public LottieCompositionCallable(Context context, String str, String str2, int i) {
        this.caseId = i;
        this.context = context;
        this.source = str;
        this.cacheKey = str2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.caseId;
        String str = this.source;
        String str2 = this.cacheKey;
        Context context = this.context;
        switch (i) {
            case 0:
                return LottieCompositionFactory.fromUrlSync(context, str, str2);
            default:
                return LottieCompositionFactory.fromAssetSync(context, str, str2);
        }
    }
}
