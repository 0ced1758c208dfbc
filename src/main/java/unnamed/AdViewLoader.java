package unnamed;

import android.content.Context;

import com.calldorado.ad.GDK;
import com.calldorado.ad.data_models.AdProfileModel;

/** A loader whose ad container, u7X(), is a Google AdView (a banner). */
public abstract class AdViewLoader extends GDK {
    public AdViewLoader(Context context, AdProfileModel adProfileModel) {
        super(context, adProfileModel);
    }
}
