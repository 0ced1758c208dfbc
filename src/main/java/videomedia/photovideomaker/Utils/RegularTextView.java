package videomedia.photovideomaker.Utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class RegularTextView extends TextView {

  /**
   * Shared by all instances, so the font asset is loaded at most once per process.
   */
  public static Typeface typeface;

  /**
   * we specify style as 0 to override any system defaults
   *
   * @param context  the context
   * @param attrs    the paramaters as attrs
   */
  public RegularTextView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);

    // Loaded from the first view's assets; every later view reuses that same object.
    if (typeface == null) {
      typeface = Typeface.createFromAsset(context.getAssets(), "appfont.otf");
    }

    setTypeface(typeface);
  }
}
