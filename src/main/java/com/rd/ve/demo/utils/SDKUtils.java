package com.rd.ve.demo.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;

/** The editing SDK demo's helpers for finished videos, trailers and draft lists. */
public final class SDKUtils {
    private SDKUtils() {
    }

    /** Lets the gallery see an exported video. */
    public static void onVideoExport(Context context, String path) {
        if (context != null && !TextUtils.isEmpty(path)) {
            MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path},
                    new String[]{"video/mp4"}, null);
        }
    }

    /**
     * Plays the video in the device's player, handed out as a content URI of the app's provider
     * with the read grant, as sharing does. A file no player takes is named in a toast.
     */
    public static void onPlayVideo(Context context, String path) {
        if (context == null || TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, path, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A closing card: the text in white, textSize pixels high, centred on black, width pixels wide
     * with margin pixels above and below. Returns the PNG's path in the app's cache, or null.
     */
    public static String createVideoTrailerImage(Context context, String text, int width, int textSize, int margin) {
        Bitmap bitmap = Bitmap.createBitmap(width, textSize + 2 * margin, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(text, width / 2f, bitmap.getHeight() / 2f - (fm.ascent + fm.descent) / 2f, paint);
        File file = new File(context.getCacheDir(), "trailer.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }

    /** Shows the picture file in the view. */
    public static void setCover(ImageView view, String path) {
        if (view != null && !TextUtils.isEmpty(path)) {
            view.setImageURI(Uri.fromFile(new File(path)));
        }
    }

    /** The date and time, in the device's format, of epoch milliseconds. */
    public static String getDate(long time) {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(time));
    }
}
