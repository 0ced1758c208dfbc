package com.dordavia;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alvaza.listener.ExportListener;
import com.alvaza.models.MediaObject;
import com.dordavia.manager.TrimConfiguration;

import java.util.Locale;

/**
 * The trim screen: picks a part of one video (and, where allowed, a centred square crop), set on
 * the media as its range and clip. With trim type 1 the part has the configured fixed length.
 * Done, with return mode 0, exports the part through the engine and answers it as
 * TRIM_MEDIA_PATH (and EDIT_RESULT); with return mode 1 it answers the video's path with the
 * part's start and end in seconds and the crop rect, the file not cut.
 */
public class TrimActivity extends EditScreen {
    private MediaObject media;
    private TrimConfiguration conf;
    private SeekBar start;
    private SeekBar end;
    private TextView range;
    private CheckBox square;

    @Override
    protected String title() {
        return "Trim";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        media = scenes.get(0).getAllMedia().get(0);
        float duration = media.getIntrinsicDuration();
        conf = SdkEntry.getSdkService().getTrimConfig();
        boolean fixed = conf.trimType == 1 && conf.trimDuration > 0 && conf.trimDuration < duration;

        range = new TextView(this);
        controls.addView(range);
        int max = Math.round(duration * 10);
        start = bar(max, 0);
        end = bar(max, fixed ? conf.trimDuration * 10 : max);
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
        square.setOnCheckedChangeListener((b, checked) -> {
            media.setClipRect(clip());
            preview();
        });
        controls.addView(square);
        addButton(getString(android.R.string.ok), v -> done());
        if (clip() != null) {
            media.setClipRect(clip());
            preview();
        }
        showRange(true);
    }

    private SeekBar bar(int max, int progress) {
        SeekBar bar = new SeekBar(this);
        bar.setMax(max);
        bar.setProgress(progress);
        controls.addView(bar);
        return bar;
    }

    /** Sets the part on the media, shows it and seeks the preview to the end that moved. */
    private void showRange(boolean atStart) {
        media.setTimeRange(start.getProgress() / 10f, end.getProgress() / 10f);
        range.setText(String.format(Locale.US, "%.1f s – %.1f s", start.getProgress() / 10f, end.getProgress() / 10f));
        player.seekTo((atStart ? start : end).getProgress() / 10f);
    }

    /** The centred square when 1:1 is on, else null. */
    private Rect clip() {
        int width = media.getWidth();
        int height = media.getHeight();
        if (!square.isChecked() || width <= 0 || height <= 0) {
            return null;
        }
        int side = Math.min(width, height);
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    private void done() {
        if (conf.trimReturnMode == 0) {
            export();
            return;
        }
        Intent result = new Intent()
                .putExtra(SdkEntry.TRIM_MEDIA_PATH, media.getMediaPath())
                .putExtra(SdkEntry.TRIM_START_TIME, media.getTrimStart())
                .putExtra(SdkEntry.TRIM_END_TIME, media.getTrimEnd());
        if (media.getClipRect() != null) {
            result.putExtra(SdkEntry.TRIM_CROP_RECT, media.getClipRect());
        }
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    protected String startExport(ExportListener listener) {
        return SdkEntry.exportTrimmed(this, scenes, listener);
    }

    /** The exported part, whole: no times or crop to apply again. */
    @Override
    protected Intent result(String output) {
        return super.result(output).putExtra(SdkEntry.TRIM_MEDIA_PATH, output);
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
