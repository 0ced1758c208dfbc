/*
 * Serializable holder pairing a pack id with the time it was saved, both kept as strings.
 */
package videomedia.photovideomaker.Utils.transition;

import java.io.Serializable;

public class TransitionPackModel implements Serializable {

    public String packId;
    public String savedTime;

    public TransitionPackModel(String packId, String savedTime) {
        this.packId = packId;
        this.savedTime = savedTime;
    }

}
