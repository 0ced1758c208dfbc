/*
 * Reads the speed of the first media in the first scene and shows it as a bar position and a
 * label. It writes each new bar value back to that media and then refreshes the preview.
 */
package com.dordavia;

import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * The speed tool for one scene: a bar from 0.25x to 4x in quarter steps sets the media's speed,
 * shown in the preview. Done works as the crop tool's.
 */
public class SpeedPreviewHomeActivity extends EditScreen {
    @Override
    protected String title() {
        return "Speed";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        TextView value = new TextView(this);
        SeekBar bar = new SeekBar(this);
        bar.setMax(15);
        float speed = scenes.get(0).getAllMedia().get(0).getSpeed();
        // This is the inverse of the listener's mapping, clamped to 0–15: speed 1.0 gives 3, 0.1
        // gives -1 and so 0, and 5.0 gives 19 and so 15.
        bar.setProgress(Math.max(0, Math.min(15, Math.round(speed * 4) - 1)));
        value.setText(String.format(Locale.US, "%.2fx", speed));
        // The listener is attached after the initial progress is set, so opening the screen does
        // not rewrite the media's speed.
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 gives 0.25x, 3 gives 1.00x and 15 gives 4.00x.
                float speed = (progress + 1) / 4f;
                scenes.get(0).getAllMedia().get(0).setSpeed(speed);
                value.setText(String.format(Locale.US, "%.2fx", speed));
                preview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        controls.addView(value);
        controls.addView(bar);
        addButton("Done", v -> CropRotateMirrorHomeActivity.done(this));
    }
}
