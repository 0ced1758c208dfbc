// Stand-in for the engine's native render core: com.alvaza.recorder.api.RecorderConfig (not in the tree): recording settings (video and audio parameters).
package com.alvaza.recorder.api;

import com.alvaza.recorder.modal.AudioParams;
import com.alvaza.recorder.modal.VideoParams;

public class RecorderConfig {
    private VideoParams video = new VideoParams();
    private AudioParams audio = new AudioParams();
    private boolean audioRecorder = true;

    public VideoParams getVideoConfiguration() {
        return video;
    }

    public AudioParams getAudioConfig() {
        return audio;
    }

    public int getVideoWidth() {
        return video.getWidth();
    }

    public int getVideoHeight() {
        return video.getHeight();
    }

    public void setVideoSize(int width, int height) {
        video.setPreviewSize(width, height);
    }

    public boolean isEnableAudioRecorder() {
        return audioRecorder;
    }

    public void applyChange(RecorderConfig other) {
        video = other.video;
        audio = other.audio;
        audioRecorder = other.audioRecorder;
    }
}
