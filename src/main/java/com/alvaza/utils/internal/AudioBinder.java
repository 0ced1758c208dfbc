package com.alvaza.utils.internal;

import com.alvaza.Music;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.internal.editor.EnhanceVideoEditor;
import com.alvaza.internal.editor.modal.AudioObject;
import com.alvaza.internal.editor.modal.MediaInfo;
import com.alvaza.internal.editor.modal.VideoObject;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MusicFilterType;
import com.alvaza.models.internal.MusicParams;
import com.alvaza.utils.MiscUtils;

/** Turns music and media sound settings into the engine's audio objects and parameters. */
public final class AudioBinder {
    private AudioBinder() {
    }

    /** The audio object playing the music file, trimmed and placed as the music says. */
    public static AudioObject toAudioObject(Music music) throws InvalidArgumentException {
        int duration = EnhanceVideoEditor.getMediaInfo(music.getMusicPath(), new MediaInfo(), null);
        if (duration <= 0) {
            throw new InvalidArgumentException("Cannot read music: " + music.getMusicPath());
        }
        AudioObject audio = new AudioObject(music.getMusicPath(), duration);
        int trimStart = MiscUtils.s2ms(music.getTrimStart());
        int trimEnd = music.getTrimEnd() > music.getTrimStart() ? MiscUtils.s2ms(music.getTrimEnd()) : duration;
        audio.setTrimRange(trimStart, Math.min(trimEnd, duration));
        int start = MiscUtils.s2ms(music.getTimelineStart());
        int end = music.getTimelineEnd() > music.getTimelineStart() ? MiscUtils.s2ms(music.getTimelineEnd())
                : start + (Math.min(trimEnd, duration) - trimStart);
        audio.setTimelineRange(start, end);
        audio.setMixFactor(music.getMixFactor());
        return audio;
    }

    /** The media's sound settings and the video's music filter on its video object. */
    public static void bindAudio(VideoObject video, MediaObject media, MusicParams params) {
        MusicFilterType type = params.getFilterType();
        video.setMusicFilter(type == null ? MusicFilterType.MUSIC_FILTER_NORMAL.ordinal() : type.ordinal(),
                toFilterParams(params));
        video.setVolumePoints(toVolumePoints(media.getMixFactorPoints()));
    }

    /** The filter's values for the engine: mix, offset (dB), then the band levels. */
    public static float[] toFilterParams(MusicParams params) {
        float[] levels = params.getLevels();
        int n = levels == null ? 0 : levels.length;
        float[] out = new float[2 + n];
        out[0] = params.getMix();
        out[1] = params.getOffset();
        if (n > 0) {
            System.arraycopy(levels, 0, out, 2, n);
        }
        return out;
    }

    /** (seconds, volume 0..100) pairs to (ms, gain) pairs. */
    public static float[] toVolumePoints(float[] points) {
        return MixFactorConverter.convert(points);
    }
}
