/*
 * Shows update dialogs once the app updater reports its check. When an update is available,
 * Utils.isLoadingData is set and a cancelable dialog is shown. Its two layouts get
 * App_Update.LaterClickListener, given the dialog, and App_Update.UpdateNowClickListener, given
 * the activity. If Utils.forceUpdate is also "yes", a second, non-cancelable dialog follows. It
 * loads Utils.updateImageUrl into its first image through PhotoVideoMaker.imageLoader and gives
 * its second image App_Update.ForceUpdateClickListener.
 */
package videomedia.photovideomaker.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import coil.ImageLoader;
import coil.request.ImageRequest;

import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;

class AppUpdateListener implements AppUpdaterUtils.UpdateListener {
    /**
     * Both dialogs use this activity as their context.
     */
    public final Activity activity;

    public AppUpdateListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * A failed check shows nothing and leaves Utils.isLoadingData unchanged.
     */
    @Override // com.github.javiersantos.appupdater.AppUpdaterUtils.UpdateListener
    public final void onFailed(AppUpdaterError appUpdaterError) {
    }

    @Override // com.github.javiersantos.appupdater.AppUpdaterUtils.UpdateListener
    public final void onSuccess(Update update, Boolean isUpdateAvailable) {
        if (isUpdateAvailable.booleanValue()) {
            Utils.isLoadingData = true;
            Activity activity = this.activity;
            int mode = App_Update.defaultMode;
            Dialog dialog = new Dialog(activity, 2132018098);
            dialog.requestWindowFeature(1);
            // The back key can dismiss this dialog, but not the forced one below.
            dialog.setCancelable(true);
            dialog.setContentView(2131558992);
            RelativeLayout relativeLayout = dialog.findViewById(2131362918);
            RelativeLayout relativeLayout2 = dialog.findViewById(2131364314);
            relativeLayout.setOnClickListener(new App_Update.LaterClickListener(dialog));
            relativeLayout2.setOnClickListener(new App_Update.UpdateNowClickListener(activity));
            dialog.show();
        }
        // Shown only when an update is available, so both dialogs can be shown at once.
        // Utils.forceUpdate must not be null.
        if (isUpdateAvailable.booleanValue() && Utils.forceUpdate.equals("yes")) {
            Activity activity2 = this.activity;
            int mode = App_Update.defaultMode;
            Dialog dialog2 = new Dialog(activity2, 2132018643);
            dialog2.requestWindowFeature(1);
            dialog2.setCancelable(false);
            dialog2.setContentView(2131558993);
            ImageView imageView = dialog2.findViewById(2131362018);
            ImageView imageView2 = dialog2.findViewById(2131364316);
            ImageLoader imageLoader = PhotoVideoMaker.imageLoader;
            ImageRequest.Builder builder = new ImageRequest.Builder(activity2);
            builder.data(Utils.updateImageUrl);
            builder.target(imageView);
            // enqueue returns at once and the picture arrives later, so the dialog can appear
            // before its image.
            imageLoader.enqueue(builder.build());
            // Only the second image gets a click listener here.
            imageView2.setOnClickListener(new App_Update.ForceUpdateClickListener(activity2));
            dialog2.show();
        }
    }
}
