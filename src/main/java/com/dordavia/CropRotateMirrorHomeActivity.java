package com.dordavia;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;

import com.alvaza.models.FlipType;
import com.alvaza.models.MediaObject;

/**
 * The crop tool for one scene: a rectangle of a chosen shape centred on the picture, a quarter
 * turn and a mirror, set on the media and shown in the preview. Done hands the scene back under
 * EXTRA_SCENE, or, opened by SdkEntry.videoCrop, exports it and answers EDIT_RESULT.
 */
public class CropRotateMirrorHomeActivity extends EditScreen {
    /** The rectangle's shapes, width to height; 0 is the whole picture. */
    private static final String[] SHAPES = {"Original", "1:1", "4:5", "16:9", "9:16"};
    private static final float[] RATIOS = {0, 1f, 4 / 5f, 16 / 9f, 9 / 16f};
    private int shape;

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
        addChoices(SHAPES, i -> {
            shape = i;
            crop();
        });
        addButton("Rotate", v -> {
            media().setAngle(media().getAngle() + 90);
            crop();
        });
        addButton("Mirror", v -> {
            media().setFlipType(media().getFlipType() == FlipType.FLIP_TYPE_NONE
                    ? FlipType.FLIP_TYPE_HORIZONTAL : FlipType.FLIP_TYPE_NONE);
            preview();
        });
        addButton("Done", v -> done(this));
    }

    private MediaObject media() {
        return scenes.get(0).getAllMedia().get(0);
    }

    /** The largest rectangle of the chosen shape in the middle of the picture as shown. */
    private void crop() {
        MediaObject media = media();
        int width = media.getWidth();
        int height = media.getHeight();
        float ratio = RATIOS[shape];
        if (ratio == 0 || width <= 0 || height <= 0) {
            media.setClipRect(null);
        } else {
            int w = Math.min(width, Math.round(height * ratio));
            int h = Math.min(height, Math.round(w / ratio));
            int left = (width - w) / 2;
            int top = (height - h) / 2;
            media.setClipRect(new Rect(left, top, left + w, top + h));
        }
        preview();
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
