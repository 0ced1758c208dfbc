/*
 * Ad listener whose four overrides each only delegate to the AdListener base, so load failures,
 * clicks, impressions and closes get the base class's handling with nothing added.
 */
package videomedia.photovideomaker.Utils.material.Font;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class MaterialTTFAdListener extends AdListener
{

    @Override
    public void onAdFailedToLoad(LoadAdError errorCode)
    {
        super.onAdFailedToLoad(errorCode);
    }


    @Override
    public void onAdClicked()
    {
        super.onAdClicked();
    }

    @Override
    public void onAdImpression()
    {
        super.onAdImpression();
    }

    @Override
    public void onAdClosed()
    {
        super.onAdClosed();
    }
}
