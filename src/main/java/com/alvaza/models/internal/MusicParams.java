/*
 * Holds one music track's reverb options, equalizer bands and levels, filter type, label and
 * offset. setReverb replaces the mix, both option arrays, the bands and the levels together. reset
 * returns every field to its starting value, with mix at 0.5 and offset at 0.
 */
package com.alvaza.models.internal;

import com.alvaza.models.MusicFilterType;

public class MusicParams {
    /**
     * 混响
     */
    private MusicFilterType.MusicReverbOption[] options;
    private MusicFilterType.MusicReverbOption[] extraOptions;
    private int[] bands;

    private MusicFilterType filterType;
    /**
     * Starting value 0.5, which reset restores.
     */
    private float mix = 0.5f;

    private float offset = 0;

    public float getOffset() {
        return offset;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    private String label = null;

    private float[] levels;

    /**
     * The arrays are stored by reference, so later changes the caller makes to them show here.
     */
    public void setReverb(float reverberationMix, MusicFilterType.MusicReverbOption[] options, MusicFilterType.MusicReverbOption[] extraOptions, int[] bands, float[] levels) {
        this.mix = reverberationMix;
        this.options = options;
        this.extraOptions = extraOptions;
        this.bands = bands;
        this.levels = levels;
    }

    public void reset() {
        options = null;
        extraOptions = null;
        offset = 0;
        filterType = null;
        mix = 0.5f;
        label = null;
        bands = null;
        levels = null;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public float getMix() {
        return mix;
    }

    public MusicFilterType.MusicReverbOption[] getOptions() {
        return options;
    }

    public String getLabel() {
        return label;
    }

    public float[] getLevels() {
        return levels;
    }

    public MusicFilterType getFilterType() {
        return filterType;
    }

    public void setFilterType(MusicFilterType filterType) {
        this.filterType = filterType;
    }

    public MusicFilterType.MusicReverbOption[] getExtraOptions() {
        return extraOptions;
    }

    public int[] getBands() {
        return bands;
    }
}
