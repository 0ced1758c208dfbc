package videomedia.photovideomaker.Utils;

import android.view.View;

class AppRaterNew$4 implements View.OnClickListener {

    public AppRaterNew$4() {
    }

    /**
     * Dismisses without writing any rating preference.
     */
    @Override
    public void onClick(View view) {
        AppRaterNew.rateDialog.dismiss();
    }
}
