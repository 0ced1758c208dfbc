package videomedia.photovideomaker.Utils;

import android.view.View;

class AppRaterNew$1 implements View.OnClickListener {

    public AppRaterNew$1() {
    }

    /**
     * Requires rateDialog to have been assigned before the click.
     */
    @Override
    public void onClick(View view) {
        AppRaterNew.rateDialog.dismiss();
    }
}
