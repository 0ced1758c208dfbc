// Stand-in for the engine's native render core: com.alvaza.recorder.api.IRecorderSourceCustom (not in the tree): a custom source the recorder encodes.
package com.alvaza.recorder.api;

import com.alvaza.internal.view.GL2ViewBase;

public interface IRecorderSourceCustom {
    boolean initialize(GL2ViewBase view, int width, int height);

    boolean videoEncodeAndTransmitBegin();

    boolean videoEncodeAndTransmitEnd();

    boolean audioEncodeAndTransmit(byte[] pcm);

    boolean audioMixEncodeAndTransmit(int frames, byte[] pcm, float volume, int sampleSize, int dataSize);

    void recycle();
}
