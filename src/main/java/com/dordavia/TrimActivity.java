package com.dordavia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.dordavia.manager.TrimConfiguration;
import com.dordavia.manager.VideoMetadataRetriever;

import java.io.File;
import java.util.Locale;

/**
 * The trim screen: picks a part of one video (and, where allowed, a centred square crop) and
 * answers the video's path with the part's start and end in seconds and the crop rect. The file
 * itself is not cut. With trim type 1 the part has the configured fixed length.
 */
public class TrimActivity extends Activity {
    private String path;
    private float duration;
    private int width;
    private int height;
    private SeekBar start;
    private SeekBar end;
    private TextView range;
    private CheckBox square;
    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path = getIntent().getStringExtra(SdkEntry.EXTRA_MEDIA_PATH);
        VideoMetadataRetriever retriever = new VideoMetadataRetriever();
        retriever.setDataSource(path);
        duration = parse(retriever.extractMetadata(5));
        width = (int) parse(retriever.extractMetadata(3));
        height = (int) parse(retriever.extractMetadata(2));
        TrimConfiguration conf = SdkEntry.getSdkService().getTrimConfig();
        boolean fixed = conf.trimType == 1 && conf.trimDuration > 0 && conf.trimDuration < duration;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        videoView = new VideoView(this);
        videoView.setVideoURI(Uri.fromFile(new File(path)));
        root.addView(videoView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        range = new TextView(this);
        root.addView(range);
        int max = Math.round(duration * 10);
        start = bar(root, max, 0);
        end = bar(root, max, fixed ? conf.trimDuration * 10 : max);
        end.setEnabled(!fixed);
        start.setOnSeekBarChangeListener(new Changes(() -> {
            if (fixed) {
                start.setProgress(Math.min(start.getProgress(), max - conf.trimDuration * 10));
                end.setProgress(start.getProgress() + conf.trimDuration * 10);
            } else if (start.getProgress() > end.getProgress()) {
                end.setProgress(start.getProgress());
            }
            showRange(true);
        }));
        end.setOnSeekBarChangeListener(new Changes(() -> {
            if (end.getProgress() < start.getProgress()) {
                start.setProgress(end.getProgress());
            }
            showRange(false);
        }));
        square = new CheckBox(this);
        square.setText("1:1");
        square.setChecked(conf.default1x1CropMode);
        square.setVisibility(conf.enable1x1 ? CheckBox.VISIBLE : CheckBox.GONE);
        root.addView(square);
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> done());
        root.addView(done);
        setContentView(root);
        showRange(true);
    }

    private static float parse(String value) {
        try {
            return value == null ? 0 : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private SeekBar bar(LinearLayout root, int max, int progress) {
        SeekBar bar = new SeekBar(this);
        bar.setMax(max);
        bar.setProgress(progress);
        root.addView(bar);
        return bar;
    }

    /** Shows the part and seeks the preview to the end that moved. */
    private void showRange(boolean atStart) {
        range.setText(String.format(Locale.US, "%.1f s – %.1f s", start.getProgress() / 10f, end.getProgress() / 10f));
        videoView.seekTo((atStart ? start : end).getProgress() * 100);
    }

    private void done() {
        Intent result = new Intent()
                .putExtra(SdkEntry.TRIM_MEDIA_PATH, path)
                .putExtra(SdkEntry.TRIM_START_TIME, start.getProgress() / 10f)
                .putExtra(SdkEntry.TRIM_END_TIME, end.getProgress() / 10f);
        if (square.isChecked() && width > 0 && height > 0) {
            int side = Math.min(width, height);
            int left = (width - side) / 2;
            int top = (height - side) / 2;
            result.putExtra(SdkEntry.TRIM_CROP_RECT, new Rect(left, top, left + side, top + side));
        }
        setResult(RESULT_OK, result);
        finish();
    }

    /** Runs the action when the user moves the bar. */
    private static final class Changes implements SeekBar.OnSeekBarChangeListener {
        private final Runnable action;

        Changes(Runnable action) {
            this.action = action;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                action.run();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
