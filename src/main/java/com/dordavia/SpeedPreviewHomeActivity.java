package com.dordavia;

import android.os.Bundle;

/**
 * The speed tool for one scene; Done works as the crop tool's. The engine's MediaObject has no
 * setter for the speed yet, so the scene goes on as it came.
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
        addButton("Done", v -> CropRotateMirrorHomeActivity.done(this));
    }
}
