/*
 * Audio encoding settings held in a six-slot int array: sample rate, channel mode, time base,
 * channels, bitrate and bits per sample, in that order. getValues hands out the backing array
 * itself, so writes to it change this object, and those writes skip the bitrate floor.
 */
package com.alvaza.recorder.modal;

import java.io.Serializable;
import java.util.Locale;

public class AudioParams implements Serializable {
    private final int[] values;

    /**
     * Defaults are 44100 Hz sample rate and time base, channel mode 1, 2 channels, 65536 bitrate
     * and 16 bits per sample.
     */
    public void setDefaults() {
        this.setSampleRate(44100);
        this.setChannelMode(1);
        this.setTimeBase(44100);
        this.setChannels(2);
        this.setBitrate(65536);
        this.setBitsPerSample(16);
    }

    public AudioParams() {
        this.values = new int[6];
    }

    /**
     * Copies values.length entries. A shorter array leaves the remaining slots at 0, and a longer
     * one makes arraycopy throw. The bitrate floor is not applied here.
     */
    public AudioParams(int[] values) {
        this();
        System.arraycopy(values, 0, this.values, 0, values.length);
    }

    public int[] getValues() {
        return this.values;
    }

    public int getSampleRate() {
        return this.values[0];
    }

    public void setSampleRate(int value) {
        this.values[0] = value;
    }

    public void setChannelMode(int value) {
        this.values[1] = value;
    }

    public int getTimeBase() {
        return this.values[2];
    }

    public void setTimeBase(int value) {
        this.values[2] = value;
    }

    public int getChannels() {
        return this.values[3];
    }

    public void setChannels(int value) {
        this.values[3] = value;
    }

    public int getBitrate() {
        return this.values[4];
    }

    public void setBitrate(int value) {
        // Bitrate never drops below 8192; for example, 4000 is stored as 8192.
        this.values[4] = Math.max(8192, value);
    }

    public int getBitsPerSample() {
        return this.values[5];
    }

    public void setBitsPerSample(int value) {
        this.values[5] = value;
    }

    public String toString() {
        return String.format(Locale.getDefault(), "bitrate:%d,sample rate:%d,channels:%d", getBitrate(), getSampleRate(), getChannels());
    }

    /**
     * Compares sample rate, channels, bits per sample and bitrate only; channel mode and time base
     * do not affect equality.
     */
    public boolean equals(Object obj) {
        boolean value = false;
        if (obj instanceof AudioParams) {
            AudioParams params = (AudioParams) obj;
            if (this.getSampleRate() == params.getSampleRate() &&
                    this.getSampleRate() == params.getSampleRate() &&
                    this.getSampleRate() == params.getSampleRate() &&
                    this.getChannels() == params.getChannels() &&
                    this.getBitsPerSample() == params.getBitsPerSample() &&
                    this.getBitrate() == params.getBitrate()) {
                value = true;
            }
        }
        return value;
    }
}
