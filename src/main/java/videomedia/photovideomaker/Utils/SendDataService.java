/*
 * Service that can be both bound and started. onBind returns the single LocalBinder created along
 * with the service. Each start posts a runnable to run 24 seconds later and returns START_STICKY,
 * which asks the system to recreate the service after killing it.
 */
package videomedia.photovideomaker.Utils;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

public class SendDataService extends Service {
    // Binder given to clients
    public final LocalBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {

        // A Handler built without arguments uses the current thread's looper. onStartCommand runs
        // on the main thread, so the runnable runs there too.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 24000);
        return START_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }



}
