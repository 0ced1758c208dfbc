// Stand-in for the AppUpdater library's com.github.javiersantos.appupdater.AppUpdaterUtils (not served here).
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;

/** No store listing is reachable here, so a check answers "no update" on the main thread. */
public class AppUpdaterUtils {
    private UpdateListener listener;

    public AppUpdaterUtils(Context context) {
    }

    public AppUpdaterUtils withListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        UpdateListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> target.onSuccess(new Update(), false));
    }

    public interface UpdateListener {
        void onSuccess(Update update, Boolean isUpdateAvailable);

        void onFailed(AppUpdaterError error);
    }
}
