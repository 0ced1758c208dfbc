package com.dordavia;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import com.alvaza.CoreHelper;
import com.alvaza.VirtualVideo;
import com.alvaza.base.downfile.utils.DownLoadUtils;
import com.alvaza.base.downfile.utils.IDownFileListener;
import com.alvaza.base.http.MD5;
import com.alvaza.base.lib.utils.BitmapUtils;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.listener.ExportListener;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.EffectType;
import com.alvaza.models.MusicFilterType;
import com.alvaza.models.Scene;
import com.alvaza.models.VisualFilterConfig;
import com.alvaza.models.caption.CaptionLiteObject;
import com.alvaza.utils.internal.EffectAnimationFactory;
import com.dordavia.fragment.LocalMusicFragment;
import com.dordavia.model.AudioMusicInfo;
import com.dordavia.model.StyleInfo;
import com.dordavia.model.TransitionInfo;
import com.dordavia.model.WebFilterInfo;
import com.dordavia.mvp.model.TransitionModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import videomedia.photovideomaker.Utils.Utils;
import videomedia.photovideomaker.Utils.filter.FilterPackActivity;
import videomedia.photovideomaker.Utils.sticker.StickerPackActivity;
import videomedia.photovideomaker.Utils.textTTF.TTFPackActivity;
import videomedia.photovideomaker.Utils.transition.TransitionActivity;

/**
 * The editor: previews the media and exports them; with drafts enabled, saves them as a draft
 * instead. Opened for one tool (EXTRA_TOOL), it shows that tool's control: the engine's filters
 * (Filter, Silhouette, Alien) set on the media; its animated effects (Effects, Animation, AE
 * animation) or its sound filters with their strength (Sound effect, Voice change, Music filter,
 * Audio filter) set on the video; Reverse exports through the engine's reverse export. Opened for
 * no tool, it offers the pickers: stickers and text (in a picked font) over the video, transitions
 * between its scenes and music; the filter list offers a picked filter pack too.
 */
public class VideoEditActivity extends EditScreen {
    /** The engine names its built-in filters only by id; these are the first of them, 0 none. */
    private static final int FILTER_COUNT = 10;
    private static final int PICK_STICKERS = 1;
    private static final int PICK_FONT = 2;
    private static final int PICK_TRANSITIONS = 3;
    private static final int PICK_FILTERS = 4;
    private static final int PICK_MUSIC = 5;

    private EffectType effect;
    private MusicFilterType sound;
    private float soundMix = 0.5f;
    /** Stickers and texts over the video. */
    final ArrayList<CaptionLiteObject> pictures = new ArrayList<>();
    EditText text;
    AudioMusicInfo music;
    private RadioGroup filterChoices;
    /** The picked pack's filters offered after the engine's, as downloaded files. */
    private final ArrayList<String> webFilters = new ArrayList<>();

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
                addPickers();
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
        filterChoices = addChoices(names, id -> {
            List<VisualFilterConfig> filters = id == 0 ? Collections.emptyList()
                    : Collections.singletonList(id <= FILTER_COUNT ? new VisualFilterConfig(id)
                    : new VisualFilterConfig(webFilters.get(id - FILTER_COUNT - 1)));
            try {
                for (Scene scene : scenes) {
                    scene.changeFilterList(filters);
                }
            } catch (InvalidArgumentException e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            preview();
        });
        addButton("More filters", v -> pick(FilterPackActivity.class, PICK_FILTERS));
    }

    private void addPickers() {
        text = new EditText(this);
        text.setHint("Text");
        controls.addView(text);
        addButton("Font", v -> pick(TTFPackActivity.class, PICK_FONT));
        addButton("Add text", v -> addText());
        addButton("Stickers", v -> pick(StickerPackActivity.class, PICK_STICKERS));
        addButton("Transitions", v -> pick(TransitionActivity.class, PICK_TRANSITIONS));
        addButton("Music", v -> {
            // The music list answers the pick as this screen's result only while editing.
            Utils.isEditing = true;
            pick(MoreMusicActivity.class, PICK_MUSIC);
        });
    }

    private void pick(Class<?> picker, int requestCode) {
        startActivityForResult(new Intent(this, picker), requestCode);
    }

    /** The pickers leave their pick in Utils (or in TransitionModel); music answers it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PICK_STICKERS:
                for (StyleInfo style : Utils.selectedStyles) {
                    for (File file : new File(style.mlocalpath).listFiles((dir, name) -> !name.equals("config.json"))) {
                        addPicture(file.getPath());
                    }
                }
                // Taken once: the picker cancelled next time leaves nothing.
                Utils.selectedStyles = new ArrayList<>();
                break;
            case PICK_FONT:
                if (!Utils.ttfSelected.isEmpty()) {
                    text.setTypeface(CoreHelper.getTTFace(Utils.ttfSelected.get(0).local_path));
                }
                break;
            case PICK_TRANSITIONS:
                // The pack's transitions go between the scenes in turn.
                List<TransitionInfo> transitions = TransitionModel.getBase();
                for (int i = 1; i < scenes.size() && !transitions.isEmpty(); i++) {
                    scenes.get(i).setTransition(transitions.get((i - 1) % transitions.size()).getLocalPath());
                }
                break;
            case PICK_FILTERS:
                for (WebFilterInfo filter : Utils.selectedFilterInfos) {
                    addWebFilter(filter);
                }
                Utils.selectedFilterInfos = new ArrayList<>();
                break;
            case PICK_MUSIC:
                Utils.isEditing = false;
                if (resultCode == RESULT_OK) {
                    music = (AudioMusicInfo) data.getSerializableExtra(LocalMusicFragment.MUSIC_INFO_DIRECT);
                }
                break;
            default:
                break;
        }
        preview();
    }

    /** The picture at path in the middle of the video, all along it. */
    private void addPicture(String path) {
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, size);
        CaptionLiteObject picture = new CaptionLiteObject(path, size.outWidth, size.outHeight);
        picture.setShowRectF(new RectF(0.25f, 0.25f, 0.75f, 0.75f));
        picture.setTimelineRange(0, EffectAnimationFactory.getDuration(scenes));
        pictures.add(picture);
    }

    /** The typed text, drawn white in the text field's font, as a picture over the video. */
    private void addText() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(text.getTypeface());
        paint.setTextSize(64);
        paint.setColor(Color.WHITE);
        String line = text.getText().toString();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) paint.measureText(line)), 80, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(line, 0, 64, paint);
        String path = new File(getCacheDir(), "text_" + System.currentTimeMillis() + ".png").getPath();
        try {
            BitmapUtils.saveBitmapToFile(bitmap, true, 100, path);
            addPicture(path);
            preview();
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** Downloads the filter's lookup picture, then offers it at the end of the filter list. */
    private void addWebFilter(WebFilterInfo filter) {
        String path = new File(getCacheDir(), MD5.getMD5(filter.getUrl()) + ".jpg").getPath();
        new DownLoadUtils(this, 0, filter.getUrl(), path).DownFile(new IDownFileListener() {
            @Override
            public void Finished(long id, String file) {
                webFilters.add(file);
                RadioButton button = new RadioButton(VideoEditActivity.this);
                button.setId(FILTER_COUNT + 1 + webFilters.size());
                button.setText(filter.getName());
                filterChoices.addView(button);
            }

            @Override
            public void Canceled(long id) {
                Toast.makeText(VideoEditActivity.this, "Not downloaded: " + filter.getName(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProgress(long id, int percent) {
            }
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

    /**
     * The chosen effect over the whole video, the chosen sound filter on its sound, the stickers
     * and texts over it and the picked part of the music under it.
     */
    @Override
    protected void applyTo(VirtualVideo video) {
        for (CaptionLiteObject picture : pictures) {
            video.addSubtitle(picture);
        }
        try {
            if (music != null) {
                video.addMusic(music.getPath(), music.getStart() / 1000f, music.getEnd() / 1000f, 100);
            }
        } catch (InvalidArgumentException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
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
