package videomedia.photovideomaker.Utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import unnamed.ApiParamHelper;

class App_Update$3 implements View.OnClickListener {
    public final Activity activity;

    public App_Update$3(Activity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Activity activity = this.activity;
        // Opens the market listing for this app's own package name.
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(ApiParamHelper.builderOf("market://details?id=").append(activity.getPackageName()).toString())));
    }
}
