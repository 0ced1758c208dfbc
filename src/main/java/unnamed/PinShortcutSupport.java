/*
 * Asks the given ShortcutManager whether pinned-shortcut requests are supported and returns its
 * answer.
 */
package unnamed;

import android.content.pm.ShortcutManager;

public final class PinShortcutSupport {

    public static boolean isPinShortcutSupported(ShortcutManager manager) {
        return manager.isRequestPinShortcutSupported();
    }
}
