// Stand-in for Play Core's com.google.android.play.core.tasks.OnCompleteListener (not served here).
package com.google.android.play.core.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
