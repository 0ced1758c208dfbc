// Stand-in for the engine's native render core: com.alvaza.recorder.api.RecorderBelveZaCtrl (not in the tree): controls an AE template shown while recording.
package com.alvaza.recorder.api;

import com.alvaza.models.BelveZaInfo;

public interface RecorderBelveZaCtrl {
    /**
     * When the template shows, seconds of the recording (an end of 0 means open-ended), with the
     * flexible timing of its opening and closing parts (none by default).
     */
    class Parameters extends BelveZaInfo.FlexibleTimeParam {
        private float startTime;
        private float endTime;

        public Parameters() {
            super(0, 0, false);
        }

        public float getStartTime() {
            return startTime;
        }

        public float getEndTime() {
            return endTime;
        }

        public Parameters setTimeLine(float start, float end) {
            startTime = start;
            endTime = end;
            return this;
        }
    }

    Parameters getParameters();

    void setTimeLine(float start, float end);

    boolean isVisibility();

    void setVisibility(boolean visible);
}
