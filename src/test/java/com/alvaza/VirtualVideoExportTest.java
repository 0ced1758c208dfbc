/*
 * Checks that exporting a video made from a single picture ends with the engine's
 * authorisation-failure code and leaves no output file. The test initialises the SDK, writes a
 * 64x48 blue PNG into the cache, and builds a one-scene VirtualVideo from it. It then exports with
 * a default VideoConfig and drains the main looper, so the listener's callbacks run before the
 * assertions.
 */
package com.alvaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.alvaza.listener.ExportListener;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.alvaza.models.VideoConfig;
import com.dordavia.SdkEntry;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VirtualVideoExportTest {

    @Test
    public void aVideoBuiltFromAPictureIsRefusedByTheLicenceCheckOnExport() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(SdkEntry.initialize(context));
        File picture = new File(context.getCacheDir(), "picture.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The quality argument does not matter for PNG, which is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Files.write(picture.toPath(), png.toByteArray());
        Scene scene = VirtualVideo.createScene();
        scene.addMedia(new MediaObject(context, picture.getPath()));
        VirtualVideo video = new VirtualVideo();
        video.addScene(scene);

        File output = new File(context.getCacheDir(), "export.mp4");
        // A one-element array lets the anonymous listener store the end code; it stays 0 if
        // onExportEnd is never called.
        int[] result = {0};
        video.export(context, output.getPath(), new VideoConfig(), new ExportListener() {
            @Override
            public void onExportStart() {
            }

            @Override
            public boolean onExporting(int progress, int max) {
                return true;
            }

            @Override
            public void onExportEnd(int end, int extra, String info) {
                // Only the end code is kept; the extra code and the info text are not checked.
                result[0] = end;
            }
        });
        // Runs the tasks the export posted to the main looper, including onExportEnd, before the
        // checks read result.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(BaseVirtual.WHAT_CODE_AUTH_FAILED, result[0]);
        // Besides the code, the refused export must leave nothing at the target path.
        assertFalse(output.exists());
    }
}
