package unnamed

import android.content.Context
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAd

/**
 * A Google native ad loaded for parent: the ad once it arrives, and whether the loader was
 * destroyed before that.
 */
class BiddingAdLoader(val context: Context, val parent: ViewGroup) {
    @Volatile
    var destroyed = false

    var native: NativeAd? = null
}
