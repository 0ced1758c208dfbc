package com.dordavia;

import android.os.Bundle;
import android.widget.Toast;

import com.alvaza.exception.InvalidArgumentException;

import java.io.IOException;

/** The editor: previews the media and exports them; with drafts enabled, saves them as a draft instead. */
public class VideoEditActivity extends EditScreen {
    @Override
    protected String title() {
        return "Edit";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        addButton("Export", v -> export());
        if (SdkEntry.getSdkService().getUIConfig().enableDraft) {
            addButton("Save draft", v -> saveDraft());
        }
    }

    /** Saves (or, opened from a draft, replaces) the draft and closes the editor. */
    private void saveDraft() {
        try {
            DraftStore.save(this, getIntent().getStringExtra(SdkEntry.EXTRA_DRAFT_ID), mediaPaths());
            Toast.makeText(this, "Draft saved", Toast.LENGTH_SHORT).show();
            finish();
        } catch (InvalidArgumentException | IOException e) {
            Toast.makeText(this, "Draft not saved: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
