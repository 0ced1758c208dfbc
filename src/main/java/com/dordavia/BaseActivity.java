package com.dordavia;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the engine's screens: knows whether it is in the foreground and shows short
 * messages.
 */
public class BaseActivity extends AppCompatActivity {
    /** True from onResume to onPause. */
    protected boolean isRunning;

    @Override
    protected void onResume() {
        super.onResume();
        isRunning = true;
    }

    @Override
    protected void onPause() {
        isRunning = false;
        super.onPause();
    }

    public void onToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
