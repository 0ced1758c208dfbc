package videomedia.photovideomaker.Utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import unnamed.ApiParamHelper;

class App_Update$4 implements View.OnClickListener {
    public final Activity activity;

    public App_Update$4(Activity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Uri uri = Uri.parse(ApiParamHelper.builderOf("").append(Utils.updateLink).toString());
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // Standard intent flags: FLAG_ACTIVITY_NO_HISTORY, FLAG_ACTIVITY_MULTIPLE_TASK and
        // FLAG_ACTIVITY_NEW_DOCUMENT.
        intent.addFlags(1073741824 | 134217728 | 524288);
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Retries the same link with no flags; a second ActivityNotFoundException is not
            // caught.
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(ApiParamHelper.builderOf("").append(Utils.updateLink).toString())));
        }
    }
}
