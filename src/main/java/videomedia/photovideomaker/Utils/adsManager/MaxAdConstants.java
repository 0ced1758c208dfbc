/*
 * Holds one shared instance of itself and declares no other members.
 */
package videomedia.photovideomaker.Utils.adsManager;

import org.jetbrains.annotations.NotNull;

public final class MaxAdConstants {

    @NotNull
    public static final MaxAdConstants INSTANCE = new MaxAdConstants();


}
