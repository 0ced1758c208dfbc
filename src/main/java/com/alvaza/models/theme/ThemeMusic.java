/*
 * Keeps one theme music track's path, timeline start and duration, and converts it into an
 * AudioObject in toAudioObject after probing the file for its length. The setters must run before
 * that conversion, and the ThemeInfo argument is not read.
 */
package com.alvaza.models.theme;

import com.alvaza.internal.editor.EnhanceVideoEditor;
import com.alvaza.internal.editor.modal.AudioObject;
import com.alvaza.internal.editor.modal.M;
import com.alvaza.internal.editor.modal.MediaInfo;

/**
 * 主题音乐
 */
class ThemeMusic {
    private String path;// 路径
    private int beginTime;// 开始时间
    private int duration;// 持续时间

    public void setPath(final String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "ThemeMusicInfo [path=" + path + ", begintime=" + beginTime
                + ", duration=" + duration + "]";
    }

    public void setBeginTime(final int beginTime) {
        this.beginTime = beginTime;
    }

    public M toAudioObject(final ThemeInfo info) {
        MediaInfo aih = new MediaInfo();
        // A length of 0 or less makes the method return null.
        int length = EnhanceVideoEditor.getMediaInfo(path, aih, null);
        AudioObject audioObject = null;
        if (length > 0) {
            audioObject = new AudioObject(path, length);
            // The whole file is always used as the trim range.
            audioObject.setTrimRange(0, length);
            // -1：按音频全长播放
            if (duration == -1) {
                audioObject.setTimelineRange(beginTime, beginTime + length);
            } else {
                // A positive duration ends the clip at beginTime + duration, e.g. 2000 and 5000
                // give 2000..7000. Zero or any negative value other than -1 passes 0 as the end.
                audioObject.setTimelineRange(beginTime,
                        duration > 0 ? beginTime + duration : 0);
            }
            // The mix factor is fixed at 50 for every theme track.
            audioObject.setMixFactor(50);
        }
        return audioObject;
    }

    public ThemeMusic() {
    }

    public void setDuration(final int duration) {
        this.duration = duration;
    }
}
