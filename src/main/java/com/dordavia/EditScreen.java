package com.dordavia;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.alvaza.BaseVirtual;
import com.alvaza.listener.ExportListener;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.alvaza.models.Scene;
import com.dordavia.ui.HorizontalProgressDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * The editing screens' common part, laid out in code: a title, a preview of the first media, the
 * media's names and a row of buttons; and the export, which answers EDIT_RESULT when it succeeds.
 * The scenes come under EXTRA_SCENE, as a list or as one scene.
 */
abstract class EditScreen extends Activity {
    protected ArrayList<Scene> scenes = new ArrayList<>();
    protected LinearLayout buttons;
    private VideoView videoView;

    /** The screen's title when no tool is named. */
    protected abstract String title();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Scene> list = getIntent().getParcelableArrayListExtra(SdkEntry.EXTRA_SCENE);
        if (list != null) {
            scenes = list;
        } else {
            Scene one = getIntent().getParcelableExtra(SdkEntry.EXTRA_SCENE);
            if (one != null) {
                scenes.add(one);
            }
        }
        if (scenes.isEmpty() || scenes.get(0).getAllMedia().isEmpty()) {
            Toast.makeText(this, "No media", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        String tool = getIntent().getStringExtra(SdkEntry.EXTRA_TOOL);
        titleView.setText(tool != null ? tool : title());
        titleView.setTextSize(20);
        root.addView(titleView);
        root.addView(preview(scenes.get(0).getAllMedia().get(0)),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        StringBuilder names = new StringBuilder();
        for (Scene scene : scenes) {
            for (MediaObject media : scene.getAllMedia()) {
                names.append(new File(media.getMediaPath()).getName()).append('\n');
            }
        }
        TextView list1 = new TextView(this);
        list1.setText(names.toString().trim());
        root.addView(list1);
        buttons = new LinearLayout(this);
        root.addView(buttons);
        setContentView(root);
    }

    private View preview(MediaObject media) {
        Uri uri = Uri.fromFile(new File(media.getMediaPath()));
        if (media.getMediaType() != MediaType.MEDIA_VIDEO_TYPE) {
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setImageURI(uri);
            return image;
        }
        videoView = new VideoView(this);
        videoView.setVideoURI(uri);
        boolean repeat = getIntent().getBooleanExtra(SdkEntry.EXTRA_REPEAT, false);
        videoView.setOnPreparedListener(mp -> mp.setLooping(repeat));
        videoView.start();
        return videoView;
    }

    protected Button addButton(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        buttons.addView(button);
        return button;
    }

    /** Every media path in order. */
    protected ArrayList<String> mediaPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (Scene scene : scenes) {
            for (MediaObject media : scene.getAllMedia()) {
                paths.add(media.getMediaPath());
            }
        }
        return paths;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * Exports the scenes with the export configuration's settings under a cancellable progress
     * dialog. Success answers EDIT_RESULT and closes the screen; otherwise the partial file goes and
     * the screen stays, saying why.
     */
    protected void export() {
        HorizontalProgressDialog dialog = new HorizontalProgressDialog(this);
        dialog.setMessage("Exporting…");
        dialog.setCancelable(false);
        dialog.setOnCancelClickListener(SdkEntry::cancelExport);
        dialog.show();
        String[] output = new String[1];
        output[0] = SdkEntry.exportWithConfig(this, scenes, new ExportListener() {
            @Override
            public void onExportStart() {
            }

            @Override
            public boolean onExporting(int progress, int max) {
                dialog.setMax(max);
                dialog.setProgress(progress);
                return true;
            }

            @Override
            public void onExportEnd(int result, int extra, String info) {
                dialog.dismiss();
                if (result >= BaseVirtual.RESULT_SUCCESS) {
                    setResult(RESULT_OK, new Intent().putExtra(SdkEntry.EDIT_RESULT, output[0])
                            .putExtra(SdkEntry.MIME_TYPE, "video/mp4"));
                    finish();
                } else {
                    new File(output[0]).delete();
                    if (result != BaseVirtual.WHAT_EXPORT_CANCEL) {
                        Toast.makeText(EditScreen.this, "Export failed (" + result + ")"
                                + (info != null ? ": " + info : ""), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }
}
