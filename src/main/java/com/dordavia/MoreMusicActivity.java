package com.dordavia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dordavia.fragment.LocalMusicFragment1;

/**
 * The music picker: hosts the local music list, which answers through MusicActivity.
 */
public class MoreMusicActivity extends AppCompatActivity {
    /** The open music picker; null when none is. */
    public static Activity MusicActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MusicActivity = this;
        FrameLayout content = new FrameLayout(this);
        content.setId(View.generateViewId());
        setContentView(content);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(content.getId(), new LocalMusicFragment1()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        if (MusicActivity == this) {
            MusicActivity = null;
        }
        super.onDestroy();
    }
}
