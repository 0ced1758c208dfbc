/*
 * Hosts LocalMusicFragment in a FrameLayout built in code and keeps itself in the static
 * MusicActivity while it lives.
 */
package com.dordavia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dordavia.fragment.LocalMusicFragment;

/**
 * The music picker: hosts the local music list, which answers through MusicActivity.
 */
public class MoreMusicActivity extends AppCompatActivity {
    /** The open music picker; null when none is. */
    public static Activity MusicActivity;

    private static final String STATE_CONTAINER_ID = "container_id";
    private int containerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MusicActivity = this;
        FrameLayout content = new FrameLayout(this);
        // Recreation reuses the saved id, so the restored fragment finds its container again.
        containerId = savedInstanceState == null ? View.generateViewId() : savedInstanceState.getInt(STATE_CONTAINER_ID);
        content.setId(containerId);
        setContentView(content);
        // Only a fresh start adds the fragment, because a recreated activity already holds it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(content.getId(), new LocalMusicFragment()).commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CONTAINER_ID, containerId);
    }

    @Override
    protected void onDestroy() {
        // A newer picker may already have replaced this one, so the field is cleared only while it
        // still points here.
        if (MusicActivity == this) {
            MusicActivity = null;
        }
        super.onDestroy();
    }
}
