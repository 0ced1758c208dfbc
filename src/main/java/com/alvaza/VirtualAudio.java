/*
 * Attaches music to the lists a video keeps and estimates beat times in that music. bindMusic
 * turns a Music into an AudioObject and appends it to musics and musicAudios, after optionally
 * unbinding and clearing both lists. getCadenceTime copies the music list and decodes each track
 * on a pool thread with MediaExtractor and MediaCodec. It turns the PCM into 50 ms energy windows
 * and marks windows that jump above the average of the second before them. Beats from all tracks
 * go into one float array, which is handed to the callback on the main thread.
 */
package com.alvaza;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alvaza.base.lib.utils.ThreadPoolUtils;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.internal.editor.modal.AudioObject;
import com.alvaza.utils.internal.AudioBinder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;

/** The music of a VirtualVideo: binding tracks to audio objects, and finding their beats. */
public final class VirtualAudio {
    /**
     * Energy window length, which is also the step between possible beat times.
     */
    private static final int WINDOW_MS = 50;
    /**
     * Minimum spacing between two beats of the same track.
     */
    private static final int MIN_BEAT_GAP_MS = 250;

    private VirtualAudio() {
    }

    /** Told the beat times (seconds on the video's timeline) of the music. */
    public interface CadenceTimeCallback {
        void onCadenceTime(float[] beats);
    }

    /**
     * Adds the music as an audio object. With replace the music added before is dropped first.
     */
    public static void bindMusic(Music music, boolean replace, List<AudioObject> originals,
                                 List<AudioObject> musicAudios, List<Music> musics, String tag)
            throws InvalidArgumentException {
        // Converted before anything is cleared, so if the conversion throws, the lists stay as
        // they were.
        AudioObject audio = AudioBinder.toAudioObject(music);
        if (replace) {
            // Old musics are unbound and their audio objects recycled before both lists are
            // emptied.
            for (Music old : musics) {
                old.bindAudioObject(null);
            }
            musics.clear();
            for (AudioObject old : musicAudios) {
                old.recycle();
            }
            musicAudios.clear();
        }
        music.bindAudioObject(audio);
        musics.add(music);
        musicAudios.add(audio);
        Log.i(tag, "bindMusic: " + music.getMusicPath());
    }

    /**
     * Finds the beats of the music in the background: a beat is a 50 ms window whose energy is
     * above (1 + threshold) times the average of the second before it, at least 250 ms after the
     * last beat. The callback runs on the main thread.
     */
    public static void getCadenceTime(final List<Music> musics, final float threshold,
                                      final CadenceTimeCallback callback) {
        // Copied so the caller may change its list while the pool thread iterates.
        final List<Music> list = new ArrayList<>(musics);
        ThreadPoolUtils.executeEx(new Runnable() {
            @Override
            public void run() {
                // Beats are appended track by track in list order and are not sorted across
                // tracks.
                List<Float> beats = new ArrayList<>();
                for (Music m : list) {
                    findBeats(m, threshold, beats);
                }
                final float[] out = new float[beats.size()];
                for (int i = 0; i < out.length; i++) {
                    out[i] = beats.get(i);
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCadenceTime(out);
                    }
                });
            }
        });
    }

    /**
     * Decodes the trimmed part of the music's first audio track and appends its beats, in seconds
     * offset by the music's timeline start; any exception is logged, and nothing is added for this
     * track.
     */
    private static void findBeats(Music music, float threshold, List<Float> beats) {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        try {
            extractor.setDataSource(music.getMusicPath());
            int track = -1;
            MediaFormat format = null;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    track = i;
                    break;
                }
            }
            // A file with no audio track adds no beats.
            if (track < 0) {
                return;
            }
            extractor.selectTrack(track);
            // Trim times are seconds and are converted to microseconds for the extractor.
            extractor.seekTo((long) (music.getTrimStart() * 1e6), MediaExtractor.SEEK_TO_CLOSEST_SYNC);
            int rate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            // A trim end not after the trim start decodes to the end of the file.
            long endUs = music.getTrimEnd() > music.getTrimStart() ? (long) (music.getTrimEnd() * 1e6) : Long.MAX_VALUE;
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
            // Counts interleaved samples of all channels: 44100 Hz stereo gives 44100 * 2 * 50 /
            // 1000 = 4410 per window.
            int window = Math.max(1, rate * channels * WINDOW_MS / 1000);
            List<Double> energies = new ArrayList<>();
            double sum = 0;
            int count = 0;
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            boolean outputDone = false;
            while (!outputDone) {
                if (!inputDone) {
                    // Waits up to 10 ms for an input slot; a miss is retried on the next pass of
                    // the loop.
                    int in = codec.dequeueInputBuffer(10000);
                    if (in >= 0) {
                        ByteBuffer buf = codec.getInputBuffer(in);
                        int n = extractor.readSampleData(buf, 0);
                        // The end of the data, or a sample past the trim end, queues an empty
                        // end-of-stream buffer so the decoder drains what it holds.
                        if (n < 0 || extractor.getSampleTime() > endUs) {
                            codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(in, 0, n, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                // Negative results such as timeouts or format changes are skipped; only real
                // output buffers are read.
                int out = codec.dequeueOutputBuffer(info, 10000);
                if (out >= 0) {
                    // Output is read as 16-bit native-order samples; each is scaled to -1..1 and
                    // its square added to the window sum.
                    ShortBuffer pcm = codec.getOutputBuffer(out).order(ByteOrder.nativeOrder()).asShortBuffer();
                    while (pcm.hasRemaining()) {
                        double s = pcm.get() / 32768.0;
                        sum += s * s;
                        // A full window stores its mean square; a partial last window is dropped.
                        if (++count == window) {
                            energies.add(sum / window);
                            sum = 0;
                            count = 0;
                        }
                    }
                    codec.releaseOutputBuffer(out, false);
                    outputDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                }
            }
            // The history is 20 windows, or one second, so no beat can fall in the first second of
            // decoded audio.
            int history = 1000 / WINDOW_MS;
            // Starting one gap back allows a beat at the very first checked window.
            long lastBeat = -MIN_BEAT_GAP_MS;
            for (int i = history; i < energies.size(); i++) {
                double avg = 0;
                for (int j = i - history; j < i; j++) {
                    avg += energies.get(j);
                }
                avg /= history;
                long at = (long) i * WINDOW_MS;
                // With threshold 0.5 and average 0.02, a window must exceed 0.03; one at 1050 ms
                // is still skipped if the last beat was at 900 ms, only 150 ms earlier.
                if (energies.get(i) > avg * (1 + threshold) && at - lastBeat >= MIN_BEAT_GAP_MS) {
                    beats.add(music.getTimelineStart() + at / 1000f);
                    lastBeat = at;
                }
            }
        } catch (Exception e) {
            Log.w("VirtualAudio", "Cannot read beats of " + music.getMusicPath(), e);
        } finally {
            if (codec != null) {
                try {
                    // stop can throw, for example if the codec never started, and release must
                    // still run.
                    codec.stop();
                } catch (Exception ignored) {
                }
                codec.release();
            }
            extractor.release();
        }
    }
}
