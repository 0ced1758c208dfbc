package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.BaseAdView;

/** A Google banner view and the listener that reports its events. */
public class DfpAdOwner {
    public BaseAdView adView;
    public AdListener adListener;
}
