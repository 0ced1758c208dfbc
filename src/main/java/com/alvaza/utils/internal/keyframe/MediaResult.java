/*
 * Pairs a RectResult with a has-keyframe flag. The flag is fixed at construction, while the result
 * stays null until setResult is called.
 */
package com.alvaza.utils.internal.keyframe;

public class MediaResult {
    private RectResult mResult;

    private boolean hasKeyFrame;

    public MediaResult(boolean hasKeyframe)  {
        this.hasKeyFrame = hasKeyframe;
    }

    public RectResult getResult() {
        return mResult;
    }

    @Override
    public String toString() {
        return "MediaResult{" +
                "mResult=" + mResult +
                ", hasKeyFrame=" + hasKeyFrame +
                '}';
    }

    public void setResult(RectResult mResult) {
        this.mResult = mResult;
    }

    public boolean getHasKeyFrame() {
        return hasKeyFrame;
    }

}
