package videomedia.photovideomaker.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of a carousel page (carousel_layout): drawn shrunk or grown about its centre.
 */
public class CarouselLinearLayout extends LinearLayout {
    public CarouselLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleBoth(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
