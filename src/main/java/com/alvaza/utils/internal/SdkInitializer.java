/*
 * Refuses a null context with InitializeException; otherwise gives the context to the video editor
 * and only then marks the core as initialised.
 */
package com.alvaza.utils.internal;

import android.content.Context;

import com.alvaza.CoreHelper;
import com.alvaza.exception.InitializeException;
import com.alvaza.internal.editor.EnhanceVideoEditor;

/** Initialises the engine for an application. */
public final class SdkInitializer {
    private SdkInitializer() {
    }

    public static void initialize(Context context) throws InitializeException {
        // On this path nothing has been set yet.
        if (context == null) {
            throw new InitializeException("No context to initialise AlvaZa with.");
        }
        EnhanceVideoEditor.setContext(context);
        CoreHelper.setInitialized(true);
    }
}
