/*
 * A timeline fragment exposed as a controller that keeps its parameters, visibility and raw end
 * time. timeOffset and prepared are public state read and written by ImageMedia's draw loop.
 */
package com.alvaza.recorder.modal;

import com.alvaza.models.BelveZaInfo;
import com.alvaza.models.internal.AEFragTimeLine;
import com.alvaza.models.internal.BelveZaInfoImpl;
import com.alvaza.recorder.api.RecorderBelveZaCtrl;

public class RecorderFragment extends AEFragTimeLine implements RecorderBelveZaCtrl {
    /**
     * Seconds subtracted from the shared playback position before the fragment's start and end are
     * checked.
     */
    public double timeOffset;
    public boolean prepared;

    private float endTime;

    private RecorderBelveZaCtrl.Parameters parameters;
    private boolean visible;

    public RecorderFragment(BelveZaInfoImpl info) {
        // Starts with zero timing; setParameters supplies the real window.
        super(info, 0, 0, 0, false);
    }

    /**
     * Must run before setTimeLine, which passes these parameters on; it also makes the fragment
     * visible again.
     */
    public void setParameters(RecorderBelveZaCtrl.Parameters parameters) {
        this.parameters = parameters;
        setTiming(parameters.getStartTime(), this.parameters.getEndTime(),
                this.parameters);
        visible = true;
    }

    @Override
    public RecorderBelveZaCtrl.Parameters getParameters() {
        return parameters;
    }

    @Override
    public boolean isVisibility() {
        return visible;
    }

    @Override
    public void setVisibility(boolean visibility) {
        visible = visibility;
    }

    @Override
    public BelveZaInfo getBelveZaInfo() {
        return info;
    }

    @Override
    public float getEndTime() {
        return endTime;
    }

    @Override
    public void setTiming(float start, float end, BelveZaInfo.FlexibleTimeParam param) {
        super.setTiming(start, end, param);
        // The raw end is kept so that getEndTime and isOpenEnded see 0 or infinity exactly as
        // given.
        endTime = end;
    }

    public boolean isOpenEnded() {
        return endTime == 0 || Float.POSITIVE_INFINITY == endTime;
    }


    @Override
    public void setTimeLine(float startTime, float endTime) {
        this.setTiming(startTime, endTime, parameters);

    }

}
