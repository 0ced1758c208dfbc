package videomedia.photovideomaker.Utils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.DispatchTask;
import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.adsManager.MaxAppOpenAdManager;

/**
 * The launcher: waits for remote config, offers the app-open ad, then opens the welcome pages on
 * the first run and the home screen after that.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        RemoteConfigUtils remoteConfigUtils = new RemoteConfigUtils();
        MaxAppOpenAdManager adManager = ((PhotoVideoMaker) getApplication()).getAppOpenAdManager();
        // DispatchTask's default branch hands on to handleRemoteConfig once the fetch has ended
        // (with the defaults when no fetch completes).
        remoteConfigUtils.remoteConfig.fetchAndActivate().addOnCompleteListener(task ->
                new Handler(Looper.getMainLooper()).post(new DispatchTask(this, 11, remoteConfigUtils, adManager)));
    }

    public static void handleRemoteConfig(RemoteConfigUtils remoteConfigUtils, StartActivity activity, MaxAppOpenAdManager adManager) {
        adManager.loadAd(show -> {
            if (show) {
                adManager.showAdIfAvailable(activity, new PhotoVideoMakerOnStartListener());
            }
            activity.openNextScreen();
        });
    }

    /** HomeActivity_New writes "appNotFirstTime" when it first comes up. */
    void openNextScreen() {
        if (isFinishing()) {
            return;
        }
        boolean firstRun = new SFun(getApplicationContext()).prefs.getString("appNotFirstTime", null) == null;
        startActivity(new Intent(this, firstRun ? WelcomeActivity.class : HomeActivity_New.class));
        finish();
    }
}
