package com.dordavia;

import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.Toast;

import com.alvaza.VirtualVideo;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.listener.ExportListener;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.EffectType;
import com.alvaza.models.MusicFilterType;
import com.alvaza.models.Scene;
import com.alvaza.models.VisualFilterConfig;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * The editor: previews the media and exports them; with drafts enabled, saves them as a draft
 * instead. Opened for one tool (EXTRA_TOOL), it shows that tool's control: the engine's filters
 * (Filter, Silhouette, Alien) set on the media; its animated effects (Effects, Animation, AE
 * animation) or its sound filters with their strength (Sound effect, Voice change, Music filter,
 * Audio filter) set on the video; Reverse exports through the engine's reverse export.
 */
public class VideoEditActivity extends EditScreen {
    /** The engine names its built-in filters only by id; these are the first of them, 0 none. */
    private static final int FILTER_COUNT = 10;

    private EffectType effect;
    private MusicFilterType sound;
    private float soundMix = 0.5f;

    @Override
    protected String title() {
        return "Edit";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        String tool = getIntent().getStringExtra(SdkEntry.EXTRA_TOOL);
        switch (tool == null ? "" : tool) {
            case "Filter":
            case "Silhouette":
            case "Alien":
                addFilters();
                break;
            case "Effects":
            case "Animation":
            case "AE animation":
                addEffects();
                break;
            case "Sound effect":
            case "Voice change":
            case "Music filter":
            case "Audio filter":
                addSounds();
                break;
            default:
                break;
        }
        addButton("Export", v -> export());
        if (SdkEntry.getSdkService().getUIConfig().enableDraft) {
            addButton("Save draft", v -> saveDraft());
        }
    }

    private void addFilters() {
        String[] names = new String[FILTER_COUNT + 1];
        names[0] = "None";
        for (int i = 1; i <= FILTER_COUNT; i++) {
            names[i] = "Filter " + i;
        }
        addChoices(names, id -> {
            List<VisualFilterConfig> filters = id == 0 ? Collections.emptyList()
                    : Collections.singletonList(new VisualFilterConfig(id));
            try {
                for (Scene scene : scenes) {
                    scene.changeFilterList(filters);
                }
            } catch (InvalidArgumentException e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            preview();
        });
    }

    private void addEffects() {
        EffectType[] types = EffectType.values();
        String[] names = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            names[i] = name(types[i].name());
        }
        addChoices(names, i -> {
            effect = i == 0 ? null : types[i];
            preview();
        });
    }

    private void addSounds() {
        MusicFilterType[] types = MusicFilterType.values();
        String[] names = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            names[i] = name(types[i].name().replace("MUSIC_FILTER_", ""));
        }
        sound = types[0];
        addChoices(names, i -> {
            sound = types[i];
            preview();
        });
        SeekBar mix = new SeekBar(this);
        mix.setMax(100);
        mix.setProgress(Math.round(soundMix * 100));
        mix.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                soundMix = progress / 100f;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                preview();
            }
        });
        controls.addView(mix);
    }

    /** HEART_BEAT reads "Heart beat". */
    private static String name(String constant) {
        String name = constant.replace('_', ' ').toLowerCase();
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    /** The chosen effect over the whole video and the chosen sound filter on its sound. */
    @Override
    protected void applyTo(VirtualVideo video) {
        if (effect != null) {
            float duration = 0;
            for (Scene scene : scenes) {
                duration += scene.getDuration();
            }
            EffectInfo info = new EffectInfo();
            info.setEffectType(effect);
            info.setTimelineRange(0, duration);
            try {
                video.addEffect(info);
            } catch (InvalidArgumentException e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        if (sound != null) {
            video.setMusicFilter(sound, soundMix);
        }
    }

    @Override
    protected String startExport(ExportListener listener) {
        if ("Reverse".equals(getIntent().getStringExtra(SdkEntry.EXTRA_TOOL))) {
            return SdkEntry.exportReversed(this, scenes, listener);
        }
        return super.startExport(listener);
    }

    /** Saves (or, opened from a draft, replaces) the draft and closes the editor. */
    private void saveDraft() {
        try {
            DraftStore.save(this, getIntent().getStringExtra(SdkEntry.EXTRA_DRAFT_ID), mediaPaths());
            Toast.makeText(this, "Draft saved", Toast.LENGTH_SHORT).show();
            finish();
        } catch (InvalidArgumentException | IOException e) {
            Toast.makeText(this, "Draft not saved: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
