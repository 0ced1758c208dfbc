// Stand-in for the engine's native render core: com.alvaza.internal.editor.utils.InputStreamUtils (not in the tree): opens a file or an "asset://" path.
package com.alvaza.internal.editor.utils;

import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class InputStreamUtils {
    private static final String ASSET = "asset://";

    private InputStreamUtils() {
    }

    public static InputStream open(Context context, String path) throws IOException {
        if (path != null && path.startsWith(ASSET)) {
            return context.getAssets().open(path.substring(ASSET.length()));
        }
        return new FileInputStream(path);
    }
}
