/*
 * Captures mono PCM from the camcorder microphone source on its own thread and passes each read
 * buffer to an AudioDataListener. startRecording starts the hardware capture and then this thread.
 * run reads in a loop while the running flag is set, drops the first few reads taken while the
 * listener reports recording, and forwards the rest. The AudioRecord instance is both the lock
 * that guards running and the wait/notify monitor. stopRecording clears the flag, waits until run
 * leaves its loop and notifies, and only then stops and releases the recorder.
 */
package com.alvaza.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.alvaza.base.lib.utils.LogUtil;
import com.alvaza.internal.editor.utils.EditorLog;
import com.alvaza.recorder.camera.RecorderLog;
import com.alvaza.recorder.modal.AudioParams;

class AudioRecordThread extends Thread {

    /**
     * Guarded by the audioRecord monitor; run keeps looping while it is true.
     */
    private boolean running = false;
    private int bufferSize = 0;
    /**
     * Wall-clock time at which hardware capture started; it stays zero if starting the AudioRecord
     * threw.
     */
    private long startTime = 0L;
    private int sampleRate = 44100;
    /**
     * Counts reads made while the listener reports recording; run resets it to zero before its
     * loop.
     */
    private long frameCount = 0L;
    private final AudioRecord audioRecord;
    private AudioDataListener listener;

    public interface AudioDataListener {
        boolean isRecording();

        void onAudioData(short[] pcmBuffer, int size);

        void onAudioStartFailed();

        void setAudioPaused(boolean paused);
    }

    public AudioRecordThread(AudioParams audioParams,
            AudioDataListener listener) {
        super();
        if (listener == null) {
            throw new NullPointerException("AudioRecorder listener invalid.");
        }

        // A bitsPerSample of 8 selects 8-bit PCM; any other value selects 16-bit.
        final int audioFormat = audioParams
                .getBitsPerSample() == 8
                        ? AudioFormat.ENCODING_PCM_8BIT
                        : AudioFormat.ENCODING_PCM_16BIT;
        final int minBufferSize = AudioRecord.getMinBufferSize(
                audioParams.getSampleRate(),
                AudioFormat.CHANNEL_IN_MONO, audioFormat);
        // The read array in run holds this many shorts, and each read asks for this many.
        bufferSize = minBufferSize;
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.CAMCORDER,
                audioParams.getSampleRate(),
                AudioFormat.CHANNEL_IN_MONO,
                audioFormat, minBufferSize);
        this.sampleRate = audioParams.getSampleRate();
        this.listener = listener;
    }

    private void setRunning(Boolean running) {
        synchronized (audioRecord) {
            this.running = running;
        }
    }

    public void startRecording() {
        // A failure here is only printed, and the thread still starts; a read that returns zero or
        // less before any counted frame then reports onAudioStartFailed.
        try {
            audioRecord.startRecording();
            startTime = System.currentTimeMillis();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        setRunning(true);
        start();
    }

    public void stopRecording() {
        synchronized (audioRecord) {
            // If run has already left its loop, nothing would notify, so the wait is skipped.
            if (isRunning()) {
                setRunning(false);
                try {
                    // wait releases the monitor so run can take it; run's final notifyAll wakes
                    // this call once the loop has exited, so stop and release never overlap a
                    // read.
                    audioRecord.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        listener.setAudioPaused(false);
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
        }
    }

    @Override
    public void run() {
        int bufferReadResult = 0;
        final short[] pcmBuffer = new short[bufferSize];
        boolean firstData = true;
        // Number of counted reads to drop before data is delivered; raised to 5 when reads return
        // quickly.
        int readDelay = 3;
        synchronized (audioRecord) {
            audioRecord.notifyAll();
        }
        listener.setAudioPaused(false);
        frameCount = 0L;
        while (isRunning()) {
            try {
                long f1 = System.currentTimeMillis();
                bufferReadResult = audioRecord.read(pcmBuffer,
                        0, bufferSize);
                long f2 = System.currentTimeMillis();
                if (frameCount == 0L) {
                    long samplePosition = (long) (int) (System.currentTimeMillis() - startTime)
                            * sampleRate / 1000L;
                }
                // Raises the skip count when a read returned in under half its audio length: 2048
                // samples at 44100 Hz give 1000*2048/44100 = 46 ms, halved to 23 ms. A
                // non-positive result gives a threshold of zero or less, so it never matches.
                if (f2 - f1 < 1000L * bufferReadResult / sampleRate / 2) {
                    readDelay = 5;
                }
                // Clearing running ends the loop after continue; a failure before any counted
                // frame is reported as a start failure.
                if (bufferReadResult <= 0) {
                    LogUtil.e("AudioRecorder", String.valueOf(frameCount)
                            + "Read PCM data failed! result = "
                            + bufferReadResult);
                    setRunning(false);
                    listener.setAudioPaused(false);
                    if (frameCount == 0L) {
                        listener.onAudioStartFailed();
                    }
                    continue;
                }

            } catch (Exception e) {
                listener.setAudioPaused(false);
                listener.onAudioStartFailed();
                String log = "AudioRecorder" + "Read PCM data failed! result = "
                        + bufferReadResult;
                RecorderLog.logMessage(log);
                EditorLog.info("AudioRecorder", log);
            }
            // With readDelay 3, the reads counted 0, 1 and 2 are dropped, and the fourth counted
            // read is the first delivered.
            if (listener.isRecording()) {
                // The first few reads are skipped
                if (frameCount != 0L && frameCount >= readDelay) {
                    if (firstData) {
                        // Signals the listener once, on the first delivered buffer.
                        listener.setAudioPaused(true);
                        firstData = false;
                    }
                    listener.onAudioData(pcmBuffer, bufferReadResult);
                }
                frameCount++;
            }
            // Let's make sure the GL thread has a chance to run.
            Thread.yield();
        }
        // Wakes a stopRecording call waiting on the monitor.
        synchronized (audioRecord) {
            audioRecord.notifyAll();
        }
    }

    public boolean isRunning() {
        synchronized (audioRecord) {
            return running;
        }
    }
}
