/*
 * Previews an AE template with the user's media and exports it. gotoAEPreview parks the template
 * in a static field and puts the media list in the Intent; onCreate takes both, builds a player
 * above an Export button and loads the template's data. When loading completes, fillLayers fills
 * the editable layers, addContent puts the template's content into a fresh VirtualVideo, and that
 * video is built into the player and started. export builds a second VirtualVideo with addContent
 * and writes it to a new MP4.
 */
package com.dordavia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alvaza.Music;
import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.exception.InvalidStateException;
import com.alvaza.listener.ExportListener;
import com.alvaza.models.BelveZaInfo;
import com.alvaza.models.BlendEffectObject;
import com.alvaza.models.MediaObject;
import com.alvaza.models.VideoConfig;
import com.alvaza.utils.BelveZaUtils;
import com.dordavia.ae.model.AETemplateInfo;
import com.dordavia.ae.model.AETextLayerInfo;
import com.dordavia.ae.model.BackgroundMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays an AE template filled with the picked media (its text slots with their text) and exports
 * it; the exported file goes back to the caller under "edit_result".
 */
public class AEPreviewActivity extends Activity {
    /**
     * Whether a finished export closes the screen and answers the caller; read as true when
     * absent.
     */
    private static final String EXTRA_RETURN_RESULT = "return_result";
    /** The template to open; set by gotoAEPreview, as it doesn't travel in an Intent. */
    private static AETemplateInfo pendingTemplate;

    private AETemplateInfo template;
    private List<MediaObject> media;
    private VirtualVideoView player;

    /**
     * Opens the preview of the unpacked template with the picked media (MediaObjects, null for
     * none); with returnResult the export answers the caller under requestCode.
     */
    public static void gotoAEPreview(Activity activity, AETemplateInfo info, ArrayList list, boolean returnResult, int requestCode) {
        // Each call replaces the previous template; onCreate reads whichever was set last.
        pendingTemplate = info;
        Intent intent = new Intent(activity, AEPreviewActivity.class).putExtra(EXTRA_RETURN_RESULT, returnResult);
        if (list != null) {
            // Items must be Parcelable to travel in the Intent; onCreate reads them back as
            // MediaObjects.
            intent.putParcelableArrayListExtra(SdkEntry.EXTRA_MEDIA_LIST, (ArrayList<? extends Parcelable>) list);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        template = pendingTemplate;
        media = getIntent().getParcelableArrayListExtra(SdkEntry.EXTRA_MEDIA_LIST);
        // Without a template or its data path there is nothing to load, so the screen closes
        // before building any view.
        if (template == null || template.getDataPath() == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        player = new VirtualVideoView(this);
        player.setOnClickListener(v -> {
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
        });
        // Zero height with weight 1 gives the player all the height the button leaves.
        root.addView(player, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button export = new Button(this);
        export.setText("Export");
        export.setOnClickListener(v -> export());
        root.addView(export);
        setContentView(root);
        try {
            // The preview is built only from onLoadComplete, after the template's info is stored
            // and its layers filled.
            BelveZaUtils.load(template.getDataPath(), new BelveZaUtils.BelveZaListener() {
                @Override
                public void onLoadComplete(BelveZaInfo info) {
                    template.setBelveZaInfo(false, info);
                    fillLayers(info);
                    // A fresh VirtualVideo for playback; export makes its own with the same
                    // content.
                    VirtualVideo preview = new VirtualVideo();
                    addContent(preview);
                    try {
                        // If build fails, the player is never started.
                        preview.build(player);
                        player.start();
                    } catch (InvalidStateException e) {
                        onFailed();
                    }
                }

                @Override
                public void onLoadFailed(int code, String msg) {
                    onFailed();
                }
            });
        } catch (InvalidArgumentException e) {
            onFailed();
        }
    }

    /** Puts the picked media, in order, into the editable layers, and the text into text slots. */
    private void fillLayers(BelveZaInfo info) {
        // Index of the next picked media; it moves on only when a media layer takes one. With
        // layers text, media, other, media and one picked item, the text slot gets its PNG, the
        // first media layer gets the item, and the last layer is left as it was.
        int next = 0;
        for (BelveZaInfo.LayerInfo layer : info.getLayers()) {
            if (layer.getLayerType() != BelveZaInfo.LayerType.EDIT) {
                continue;
            }
            AETextLayerInfo text = template.getTargetAETextLayer(layer.getName());
            try {
                if (text != null) {
                    String path = AETextActivity.fixAEText(text, text.getTextContent(), text.getTtfPath());
                    // When the text picture can't be written, the slot is cleared.
                    layer.setMediaObject(path == null ? null : new MediaObject(this, path));
                } else if (media != null && next < media.size()) {
                    layer.setMediaObject(media.get(next++));
                }
            } catch (InvalidArgumentException e) {
                // A media object that can't be made clears the layer.
                layer.setMediaObject(null);
            }
        }
    }

    /**
     * Shared by preview and export so both carry the same layers, music, backgrounds and blend
     * effects.
     */
    private void addContent(VirtualVideo video) {
        video.addBelveZa(template.getBelveZaInfo());
        Music music = template.getMusic();
        if (music != null) {
            try {
                music.setEnableRepeat(true);
                video.addMusic(music);
            } catch (InvalidArgumentException ignored) {
                // The template's music can't be read: the video goes without it.
            }
        }
        for (BackgroundMedia background : template.getBackground()) {
            MediaObject object = background.toMediaObject();
            if (object != null) {
                video.addBackgroundMedia(object);
            }
        }
        for (BlendEffectObject blend : template.getBlendEffectObject()) {
            video.addMVEffect(blend);
        }
    }

    private void export() {
        // No template info, no export; onLoadComplete is where this screen sets it.
        if (template.getBelveZaInfo() == null) {
            return;
        }
        player.pause();
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // Falls back to internal storage when external files are unavailable; the time in
        // milliseconds keeps names apart.
        String path = new File(dir != null ? dir : getFilesDir(), "ae_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        VirtualVideo video = new VirtualVideo();
        addContent(video);
        video.export(this, path, new VideoConfig(), new ExportListener() {
            @Override
            public void onExportStart() {
                Toast.makeText(AEPreviewActivity.this, "Exporting...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean onExporting(int progress, int max) {
                return !isFinishing();
            }

            @Override
            public void onExportEnd(int result, int extra, String info) {
                // Any result at or above RESULT_SUCCESS counts as success.
                if (result >= VirtualVideo.RESULT_SUCCESS) {
                    if (getIntent().getBooleanExtra(EXTRA_RETURN_RESULT, true)) {
                        setResult(RESULT_OK, new Intent().putExtra("edit_result", path));
                        finish();
                    } else {
                        Toast.makeText(AEPreviewActivity.this, path, Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A failed export's file is removed before the error is shown.
                    new File(path).delete();
                    Toast.makeText(AEPreviewActivity.this, "Export failed: " + info, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void onFailed() {
        Toast.makeText(this, "This template can't be played", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        super.onDestroy();
    }
}
