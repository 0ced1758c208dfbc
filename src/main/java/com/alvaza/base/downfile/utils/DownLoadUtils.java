/*
 * Runs one HTTP download on a pool thread, retrying up to the set count, and posts progress,
 * success, cancellation or failure to the main thread. Each attempt writes to a .tmp file beside
 * the target and renames it over the target only after the body has been fully read. Progress is
 * throttled by both a percent step and a minimum time gap, and is reported only when the server
 * sends a content length. Cancellation is a volatile flag, checked between attempts and after each
 * read.
 */
package com.alvaza.base.downfile.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.alvaza.base.lib.utils.ThreadPoolUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL to a local file on a background thread. The file is written to "path.tmp"
 * and renamed when complete. Callbacks arrive on the main thread.
 */
public class DownLoadUtils {
    /** onFailed codes. */
    public static final int ERROR_NETWORK = -1;
    /**
     * The server answered with a status outside 2xx.
     */
    public static final int ERROR_HTTP = -2;
    /**
     * A read or write failed after the server responded, or the finished file could not be
     * renamed.
     */
    public static final int ERROR_IO = -3;

    private final long id;
    private final String url;
    private final String path;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Volatile because setCancel runs on the caller's thread while the pool thread reads the flag.
     */
    private volatile boolean cancelled;
    private boolean post;
    private int retries;
    /**
     * With the defaults of 1 percent and 0 ms, every increase of at least one whole percent is
     * reported.
     */
    private int interval = 1;
    private int itemTime;

    /** The context is not kept; the download needs none. */
    public DownLoadUtils(Context context, long id, String url, String path) {
        this.id = id;
        this.url = url;
        this.path = path;
    }

    /** true sends the request as POST, false (the default) as GET. */
    public void setMethod(boolean post) {
        this.post = post;
    }

    /** Progress is reported each time it has grown by at least this many percent. */
    public void setInterval(int percentStep) {
        // Clamped to at least 1, so the same percent is never reported twice.
        this.interval = Math.max(1, percentStep);
    }

    /** At least this many milliseconds pass between two progress reports. */
    public void setItemTime(int ms) {
        this.itemTime = Math.max(0, ms);
    }

    /** Retries after a failed attempt, progress step in percent, and time between reports in ms. */
    public void setConfig(int retries, int percentStep, int ms) {
        // Retries of 2 allow up to three attempts.
        this.retries = Math.max(0, retries);
        setInterval(percentStep);
        setItemTime(ms);
    }

    /** Stops the running download; the listener gets Canceled. */
    public void setCancel() {
        cancelled = true;
    }

    public void DownFile(final IDownFileListener listener) {
        // Reset so the same instance can download again after a cancel.
        cancelled = false;
        ThreadPoolUtils.executeEx(new Runnable() {
            @Override
            public void run() {
                int code = 0;
                // Stops at the first success, once the retries are used up, or when a cancel is
                // seen.
                for (int attempt = 0; attempt <= retries && !cancelled; attempt++) {
                    code = download(listener);
                    if (code == 0) {
                        return;
                    }
                }
                // A cancel takes priority over the last error code.
                if (cancelled) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.Canceled(id);
                        }
                    });
                    return;
                }
                final int error = code;
                post(new Runnable() {
                    @Override
                    public void run() {
                        // A listener without onFailed is told Canceled on failure as well.
                        if (listener instanceof IDownListener) {
                            ((IDownListener) listener).onFailed(id, error);
                        } else {
                            listener.Canceled(id);
                        }
                    }
                });
            }
        });
    }

    /** @return 0 when the file is complete, else an error code */
    private int download(final IDownFileListener listener) {
        File target = new File(path);
        File tmp = new File(path + ".tmp");
        HttpURLConnection conn = null;
        boolean responded = false;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod(post ? "POST" : "GET");
            // getResponseCode sends the request, so an IOException up to here counts as a network
            // error.
            int status = conn.getResponseCode();
            responded = true;
            // Any status outside 2xx fails without the body being read; for example, 404 / 100 =
            // 4.
            if (status / 100 != 2) {
                return ERROR_HTTP;
            }
            // This is -1 when the server sends no length, which turns off progress reports.
            long total = conn.getContentLengthLong();
            File parent = target.getParentFile();
            if (parent != null) {
                // If the folders cannot be made, opening the tmp file throws and the attempt ends
                // as ERROR_IO.
                parent.mkdirs();
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buf = new byte[16 * 1024];
                long done = 0;
                int lastPercent = 0;
                long lastTime = 0;
                int n;
                while ((n = in.read(buf)) > 0) {
                    if (cancelled) {
                        // The caller's loop sees the flag and reports Canceled instead of this
                        // code.
                        return ERROR_IO;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    if (total > 0) {
                        // 5242880 of 10485760 bytes gives 50.
                        final int percent = (int) (done * 100 / total);
                        long now = SystemClock.elapsedRealtime();
                        // Both gaps must be met: with a step of 5 and 200 ms, a jump from 10 to 16
                        // percent only 150 ms after the last report is held back.
                        if (percent - lastPercent >= interval && now - lastTime >= itemTime) {
                            lastPercent = percent;
                            lastTime = now;
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgress(id, percent);
                                }
                            });
                        }
                    }
                }
            }
            if (target.exists()) {
                // The existing target is removed so the rename can take its place.
                target.delete();
            }
            if (!tmp.renameTo(target)) {
                return ERROR_IO;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    listener.Finished(id, path);
                }
            });
            return 0;
        } catch (IOException e) {
            // The partial tmp file of a failed attempt is removed.
            tmp.delete();
            // Failures before any response, such as a connect error or timeout, are network
            // errors; failures after it are IO errors.
            return responded ? ERROR_IO : ERROR_NETWORK;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void post(Runnable r) {
        main.post(r);
    }
}
