/*
 * Final class with no logic that exposes one eagerly created shared instance.
 */
package videomedia.iap;

import org.jetbrains.annotations.NotNull;

public final class Security {
    @NotNull
    public static final Security instance = new Security();
}
