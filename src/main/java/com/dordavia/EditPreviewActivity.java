package com.dordavia;

import android.content.Intent;
import android.os.Bundle;

/** The editing wizard's first step: the picked media in order, then Next opens the editor, which answers the caller. */
public class EditPreviewActivity extends EditScreen {
    @Override
    protected String title() {
        return "Preview";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        addButton("Next", v -> {
            startActivity(new Intent(getIntent()).setClass(this, VideoEditActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
            finish();
        });
    }
}
