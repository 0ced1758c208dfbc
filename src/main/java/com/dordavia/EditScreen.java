package com.dordavia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alvaza.BaseVirtual;
import com.alvaza.PlayerControl;
import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.exception.InvalidStateException;
import com.alvaza.listener.ExportListener;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.dordavia.ui.HorizontalProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.function.IntConsumer;

/**
 * The editing screens' common part, laid out in code: a title, the engine's preview of the scenes
 * (a VirtualVideo built into a VirtualVideoView), the media's names, the tool's controls and a row
 * of buttons; and the export, which answers the result when it succeeds. The scenes come under
 * EXTRA_SCENE, as a list or as one scene; a tool sets its value on their media, or on the video
 * in applyTo, and calls preview() to see it.
 */
abstract class EditScreen extends Activity {
    protected ArrayList<Scene> scenes = new ArrayList<>();
    protected LinearLayout controls;
    protected LinearLayout buttons;
    protected VirtualVideoView player;
    private VirtualVideo preview;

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
        player = new VirtualVideoView(this);
        boolean repeat = getIntent().getBooleanExtra(SdkEntry.EXTRA_REPEAT, false);
        player.setOnPlaybackListener(new PlayerControl.PlayerListener() {
            @Override
            public void onPlayerPrepared() {
            }

            @Override
            public void onGetCurrentPosition(float position) {
            }

            @Override
            public void onPlayerCompletion() {
                if (repeat) {
                    player.seekTo(0);
                    player.start();
                }
            }

            @Override
            public boolean onPlayerError(int what, int extra) {
                Toast.makeText(EditScreen.this, "Preview failed (" + what + ")", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        player.setOnClickListener(v -> {
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
        });
        root.addView(player, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        StringBuilder names = new StringBuilder();
        for (MediaObject media : allMedia()) {
            names.append(new File(media.getMediaPath()).getName()).append('\n');
        }
        TextView list1 = new TextView(this);
        list1.setText(names.toString().trim());
        root.addView(list1);
        controls = new LinearLayout(this);
        controls.setOrientation(LinearLayout.VERTICAL);
        root.addView(controls);
        buttons = new LinearLayout(this);
        root.addView(buttons);
        setContentView(root);
        preview();
    }

    /** Every media of every scene, in order. */
    protected ArrayList<MediaObject> allMedia() {
        ArrayList<MediaObject> media = new ArrayList<>();
        for (Scene scene : scenes) {
            media.addAll(scene.getAllMedia());
        }
        return media;
    }

    /** What the tool puts on the video beyond its media (effects, sound); nothing here. */
    protected void applyTo(VirtualVideo video) {
    }

    /** Lays the scenes, with the tool's settings, into the preview again and plays it. */
    protected void preview() {
        if (preview == null) {
            preview = new VirtualVideo();
        } else {
            preview.reset();
        }
        for (Scene scene : scenes) {
            preview.addScene(scene);
        }
        applyTo(preview);
        try {
            preview.build(player);
            player.start();
        } catch (InvalidStateException e) {
            Toast.makeText(this, "No preview: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    protected Button addButton(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        buttons.addView(button);
        return button;
    }

    /** A row of choices under the preview, the first checked; the listener hears the index picked. */
    protected RadioGroup addChoices(String[] names, IntConsumer listener) {
        RadioGroup group = new RadioGroup(this);
        group.setOrientation(RadioGroup.HORIZONTAL);
        for (int i = 0; i < names.length; i++) {
            RadioButton button = new RadioButton(this);
            button.setId(i + 1);
            button.setText(names[i]);
            group.addView(button);
        }
        group.check(1);
        group.setOnCheckedChangeListener((g, id) -> listener.accept(id - 1));
        HorizontalScrollView scroll = new HorizontalScrollView(this);
        scroll.addView(group);
        controls.addView(scroll);
        return group;
    }

    /** Every media path in order. */
    protected ArrayList<String> mediaPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (MediaObject media : allMedia()) {
            paths.add(media.getMediaPath());
        }
        return paths;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.cleanUp();
        }
        if (preview != null) {
            preview.release();
            preview = null;
        }
        super.onDestroy();
    }

    /** Starts the engine's export of the scenes with the tool's settings; returns the output path. */
    protected String startExport(ExportListener listener) {
        return SdkEntry.exportWithConfig(this, scenes, this::applyTo, listener);
    }

    /** What a successful export answers: the video as EDIT_RESULT. */
    protected Intent result(String output) {
        return new Intent().putExtra(SdkEntry.EDIT_RESULT, output).putExtra(SdkEntry.MIME_TYPE, "video/mp4");
    }

    /**
     * Exports under a cancellable progress dialog. Success answers result(output) and closes the
     * screen; otherwise the partial file goes and the screen stays, saying why.
     */
    protected void export() {
        player.pause();
        HorizontalProgressDialog dialog = new HorizontalProgressDialog(this);
        dialog.setMessage("Exporting…");
        dialog.setCancelable(false);
        dialog.setOnCancelClickListener(SdkEntry::cancelExport);
        dialog.show();
        String[] output = new String[1];
        output[0] = startExport(new ExportListener() {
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
                    setResult(RESULT_OK, result(output[0]));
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
