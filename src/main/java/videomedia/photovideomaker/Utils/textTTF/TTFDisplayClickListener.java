/*
 * Click listener that reads TTFDisplayAdapter.TYPE_DEFAULT. Both its constructor and onClick throw
 * a NullPointerException through throw null.
 */
package videomedia.photovideomaker.Utils.textTTF;

import android.view.View;

class TTFDisplayClickListener implements View.OnClickListener {

    public TTFDisplayClickListener() {
        throw null;
    }

    @Override
    public void onClick(View view) {
        int type = TTFDisplayAdapter.TYPE_DEFAULT;
        throw null;
    }
}
