package com.dordavia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.dordavia.ae.model.AETextLayerInfo;
import com.dordavia.utils.PathUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The text of an AE template's text slots.
 */
public final class AETextActivity {
    private AETextActivity() {
    }

    /**
     * Draws the text, centred and white, at the slot's size (720 x 240 when the template gives
     * none) with the given font (the default one when it is missing) into a PNG, and returns the
     * PNG's path, or null when it can't be written.
     */
    public static String fixAEText(AETextLayerInfo info, String text, String ttfPath) {
        int width = info.getWidth() > 0 ? info.getWidth() : 720;
        int height = info.getHeight() > 0 ? info.getHeight() : 240;
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(height / 3f);
        if (ttfPath != null && new File(ttfPath).isFile()) {
            paint.setTypeface(Typeface.createFromFile(ttfPath));
        }
        String content = text == null ? "" : text;
        StaticLayout layout = StaticLayout.Builder.obtain(content, 0, content.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(0, (height - layout.getHeight()) / 2f);
        layout.draw(canvas);
        String path = PathUtils.getTempFileNameForSdcard("ae_text_" + info.getName(), "png");
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return path;
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }
}
