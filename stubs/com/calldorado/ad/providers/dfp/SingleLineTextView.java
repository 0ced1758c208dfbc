// Stand-in for the Calldorado SDK's class com.calldorado.ad.providers.dfp.SingleLineTextView (not served here).
package com.calldorado.ad.providers.dfp;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

/** A TextView kept to one line, ending in an ellipsis when the text is longer. */
public class SingleLineTextView extends TextView {
    public SingleLineTextView(Context context) {
        super(context);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
