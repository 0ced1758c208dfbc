// Stand-in for the Facebook SDK's class com.facebook.internal.DialogPresenter (not served here).
package com.facebook.internal;

import android.util.Pair;

import androidx.activity.result.ActivityResultLauncher;

import com.facebook.CallbackManager;

import kotlin.jvm.internal.Ref;

public final class DialogPresenter {
    /**
     * The launched dialog returned its result (resultCode, data): the one-shot launcher held in
     * launcherRef is released. The result itself counts as the user's cancel.
     */
    public static void a(CallbackManager callbackManager, int requestCode, Ref.ObjectRef launcherRef, Pair result) {
        Object launcher = launcherRef.element;
        if (launcher instanceof ActivityResultLauncher) ((ActivityResultLauncher) launcher).unregister();
        launcherRef.element = null;
    }
}
