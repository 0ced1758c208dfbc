/*
 * Runnable that closes its zip stream through Lottie's Utils.closeQuietly when run; both kind
 * branches do the same thing, so the kind value makes no difference.
 */
package unnamed;

import com.airbnb.lottie.utils.Utils;

import java.util.zip.ZipInputStream;

public final class LottieZipTask implements Runnable {

    public final int kind;
    public final ZipInputStream zipStream;

    public LottieZipTask(ZipInputStream stream, int i) {
        kind = i;
        zipStream = stream;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Utils.closeQuietly(zipStream);
                return;
            default:
                Utils.closeQuietly(zipStream);
                return;
        }
    }
}
