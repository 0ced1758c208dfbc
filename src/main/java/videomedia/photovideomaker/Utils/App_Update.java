/*
 * Update-prompt click handlers kept as nested classes of an Activity that declares no lifecycle
 * methods. One dismisses its dialog, one opens this package's store page, and one opens the link
 * held in Utils.updateLink.
 */
package videomedia.photovideomaker.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import unnamed.ApiParamHelper;

public class App_Update extends Activity {
    public static final int defaultMode;

    static {
        defaultMode = 0;
    }

    static class LaterClickListener implements View.OnClickListener {
        public final Dialog dialog;

        public LaterClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            this.dialog.dismiss();
        }
    }

    static class UpdateNowClickListener implements View.OnClickListener {
        public final Activity activity;

        public UpdateNowClickListener(Activity activity) {
            this.activity = activity;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            Activity activity = this.activity;
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(ApiParamHelper.builderOf("market://details?id=").append(activity.getPackageName()).toString())));
        }
    }

    static class ForceUpdateClickListener implements View.OnClickListener {
        public final Activity activity;

        public ForceUpdateClickListener(Activity activity) {
            this.activity = activity;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            Uri uri = Uri.parse(ApiParamHelper.builderOf("").append(Utils.updateLink).toString());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // Three launch flags are added to this first attempt only.
            intent.addFlags(1073741824 | 134217728 | 524288);
            try {
                this.activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(ApiParamHelper.builderOf("").append(Utils.updateLink).toString())));
            }
        }
    }
}
