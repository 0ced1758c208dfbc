/*
 * Serves as a Lottie result listener whose opcode decides whether the result is handled as a
 * loaded composition or as a failure.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LottieResultListener implements LottieListener {
    public final String cacheKey;
    public final AtomicBoolean loadingFlag;
    public final int opcode;

    @Override
    public final void onResult(Object result) {
        // Opcode 0 casts the result to LottieComposition for e; any other value casts it to
        // Throwable for g. Using the wrong opcode for the wrong kind of result throws
        // ClassCastException. The same key and flag go to both paths.
        switch (this.opcode) {
            case 0: {
                LottieCompositionFactory.e(this.cacheKey, this.loadingFlag, (LottieComposition) result);
                break;
            }
            default: {
                LottieCompositionFactory.g(this.cacheKey, this.loadingFlag, (Throwable) result);
            }
        }
    }

    public LottieResultListener(String str, AtomicBoolean atomicBoolean, int i) {
        this.opcode = i;
        this.cacheKey = str;
        this.loadingFlag = atomicBoolean;
    }
}
