package com.alvaza.base.lib.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Background work for the engine and the app: one shared pool, results handed to the main thread. */
public final class ThreadPoolUtils {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()));
    private static Handler mainHandler;

    private ThreadPoolUtils() {
    }

    /** Work done in onBackground on the pool, then onEnd on the main thread. */
    public abstract static class ThreadPoolRunnable {
        public abstract void onBackground();

        public abstract void onEnd();
    }

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }

    public static void executeEx(Runnable runnable) {
        POOL.execute(runnable);
    }

    public static void executeEx(final ThreadPoolRunnable runnable) {
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                runnable.onBackground();
                main().post(new Runnable() {
                    @Override
                    public void run() {
                        runnable.onEnd();
                    }
                });
            }
        });
    }

    private static synchronized Handler main() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
