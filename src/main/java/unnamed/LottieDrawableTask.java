/*
 * Lets an action on a LottieDrawable be posted as a Runnable, with run() calling one of two static
 * methods on the stored drawable.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public final class LottieDrawableTask implements Runnable {
    // Selects which drawable action run() performs.
    public final int type;
    public final LottieDrawable drawable;

    public LottieDrawableTask(LottieDrawable lottieDrawable, int type) {
        this.type = type;
        this.drawable = lottieDrawable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Type 0 calls o; every other value calls n.
        switch (this.type) {
            case 0:
                LottieDrawable.o(this.drawable);
                return;
            default:
                LottieDrawable.n(this.drawable);
                return;
        }
    }
}
