/*
 * Offers record, photo and album buttons as the camera configuration allows, and hands capture to
 * the device's camera app through MediaStore intents. A picture goes to a MediaStore entry made
 * beforehand, whose URI is kept across recreation; a video's URI comes back in the result. On
 * success the content is copied to a new file in the save folder, and its path is returned under
 * the video or picture key.
 */
package com.dordavia;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dordavia.manager.CameraConfiguration;
import com.dordavia.manager.FaceuInfo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The camera: records a video or takes a picture with the device's camera app and answers
 * CAMERA_VIDEO_PATH or CAMERA_PICTURE_PATH with a copy in the export folder. Its album button
 * answers RESULT_CAMERA_TO_ALBUM.
 */
public class CameraActivity extends Activity {
    private static final int REQUEST_VIDEO = 1;
    private static final int REQUEST_PICTURE = 2;
    private Uri pictureUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the picture's target URI, so a result delivered to a recreated activity still
        // knows where the photo went.
        if (savedInstanceState != null) {
            pictureUri = savedInstanceState.getParcelable("picture");
        }
        CameraConfiguration conf = SdkEntry.getSdkService().getCameraConfig();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (!conf.hideRec) {
            addButton(root, "Record video", this::recordVideo);
        }
        if (!conf.hidePhoto) {
            addButton(root, "Take photo", this::takePicture);
        }
        if (conf.enableAlbum) {
            addButton(root, "Album", () -> {
                // Answers with the result code alone and no data.
                setResult(SdkEntry.RESULT_CAMERA_TO_ALBUM);
                finish();
            });
        }
        setContentView(root);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("picture", pictureUri);
    }

    private void addButton(LinearLayout root, String text, Runnable action) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(v -> action.run());
        root.addView(button);
    }

    private void recordVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        int max = SdkEntry.getSdkService().getCameraConfig().videoMaxTime;
        // A limit is passed only when positive; otherwise the camera app uses its own.
        if (max > 0) {
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, max);
        }
        launch(intent, REQUEST_VIDEO);
    }

    private void takePicture() {
        // An empty image entry for the camera app to write into; its URI travels as EXTRA_OUTPUT,
        // because with EXTRA_OUTPUT the result carries no image.
        pictureUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        launch(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, pictureUri), REQUEST_PICTURE);
    }

    private void launch(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No camera app", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            // A cancelled or failed photo leaves the entry empty, so it is deleted.
            if (requestCode == REQUEST_PICTURE && pictureUri != null) {
                getContentResolver().delete(pictureUri, null, null);
            }
            return;
        }
        boolean video = requestCode == REQUEST_VIDEO;
        // A video comes from the result's data URI; a picture comes from the URI given to the
        // camera app.
        Uri source = video ? (data != null ? data.getData() : null) : pictureUri;
        String path = source == null ? null
                : copy(source, SdkEntry.newOutputPath(SdkEntry.saveDir(this), "Camera_", video ? ".mp4" : ".jpg"));
        if (path == null) {
            Toast.makeText(this, "Nothing was captured", Toast.LENGTH_LONG).show();
            return;
        }
        setResult(RESULT_OK, new Intent()
                .putExtra(video ? SdkEntry.CAMERA_VIDEO_PATH : SdkEntry.CAMERA_PICTURE_PATH, path)
                .putExtra(SdkEntry.CAMERA_FACEU, new FaceuInfo()));
        finish();
    }

    /** Copies the captured content to path; null when it cannot be read. */
    private String copy(Uri source, String path) {
        try (InputStream in = getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(path)) {
            // openInputStream can return null, leaving nothing to copy.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[64 * 1024];
            // Copies 64 KB at a time until read returns 0 or -1 at the end.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return path;
        } catch (IOException | SecurityException e) {
            // Removes a partial copy so a failure leaves no file behind.
            new java.io.File(path).delete();
            return null;
        }
    }
}
