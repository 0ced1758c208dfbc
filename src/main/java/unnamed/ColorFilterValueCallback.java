/*
 * Supplies a Lottie value callback that returns a color filter tinting with the stored color, for
 * use as a dynamic property override.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

public final class ColorFilterValueCallback implements SimpleLottieValueCallback {
    /**
     * Packed ARGB color int, as PorterDuffColorFilter expects.
     */
    public final int color;
    public final int opcode;

    @Override
    public final Object getValue(LottieFrameInfo lottieFrameInfo) {
        // Every opcode branch builds the same filter, so opcode does not change the result; a new
        // filter object is created on each call.
        switch (this.opcode) {
            case 0: {
                int color = this.color;
                // SRC_ATOP paints the color only where the layer already has pixels, so
                // transparent areas stay transparent.
                PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
                PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(color, mode);
                return porterDuffColorFilter;
            }
            case 1: {
                int color = this.color;
                PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
                PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(color, mode);
                return porterDuffColorFilter;
            }
            default: {
                int color = this.color;
                PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
                PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(color, mode);
                return porterDuffColorFilter;
            }
        }
    }

    public ColorFilterValueCallback(int color, int opcode) {
        this.opcode = opcode;
        this.color = color;
    }
}
