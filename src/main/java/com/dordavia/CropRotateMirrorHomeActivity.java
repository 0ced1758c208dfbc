package com.dordavia;

import android.content.Intent;
import android.os.Bundle;

/**
 * The crop tool for one scene. Done hands the scene back under EXTRA_SCENE, or, opened by
 * SdkEntry.videoCrop, exports it and answers EDIT_RESULT. The engine's MediaObject has no setter
 * for a crop, rotation or flip yet, so the scene goes on as it came.
 */
public class CropRotateMirrorHomeActivity extends EditScreen {
    @Override
    protected String title() {
        return "Crop";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        addButton("Done", v -> done(this));
    }

    static void done(EditScreen screen) {
        if (screen.getIntent().getBooleanExtra(SdkEntry.EXTRA_EXPORT_ON_DONE, false)) {
            screen.export();
        } else {
            screen.setResult(RESULT_OK, new Intent().putExtra(SdkEntry.EXTRA_SCENE, screen.scenes.get(0)));
            screen.finish();
        }
    }
}
