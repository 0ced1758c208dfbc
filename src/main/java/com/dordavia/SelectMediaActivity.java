/*
 * Lists the paths of device media from MediaStore, shows their file names in a multiple-choice
 * list, and turns the checked rows back into paths when OK is pressed. paths and the list rows
 * share indices, which is how done() maps a checked position back to its file. The launching
 * intent's extras choose what is loaded, the pick limit, whether the camera button appears and how
 * the picks are answered. onAEMedia is one launcher that fills these extras from a template's slot
 * counts.
 */
package com.dordavia;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.MediaObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The album: the device's videos and/or pictures, each newest first, to pick up to the limit. OK
 * answers ALBUM_RESULT (the paths), or the AE list (MediaObjects), or opens the editor with them;
 * the camera button answers RESULT_ALBUM_TO_CAMERA.
 */
public class SelectMediaActivity extends Activity {
    /**
     * Filled only in onCreate, videos before pictures; row i of the list shows the file name of
     * the path at index i.
     */
    private final List<String> paths = new ArrayList<>();
    private ListView list;
    /**
     * Zero or less means no cap.
     */
    private int limit;

    /**
     * Picks media for an AE template: pictures only when it has no video slots, videos only when it
     * has no picture slots, up to its slots in all. The picks come back as MediaObjects under
     * EXTRA_MEDIA_LIST; repeat is not used by the album.
     */
    public static void onAEMedia(Activity activity, int picNum, int videoNum, int requestCode, boolean repeat) {
        // 2 loads pictures only, 1 videos only, 0 both. For example, picNum 3 with videoNum 0
        // gives 2, and picNum 0 with videoNum 2 gives 1. With both zero the format is 2 and the
        // limit 0, so pictures come uncapped.
        int format = videoNum == 0 ? 2 : picNum == 0 ? 1 : 0;
        activity.startActivityForResult(new Intent(activity, SelectMediaActivity.class)
                .putExtra(SdkEntry.EXTRA_ALBUM_FORMAT, format)
                .putExtra(SdkEntry.EXTRA_ALBUM_LIMIT, picNum + videoNum)
                .putExtra(SdkEntry.EXTRA_ALBUM_AE, true), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int format = getIntent().getIntExtra(SdkEntry.EXTRA_ALBUM_FORMAT, 0);
        limit = getIntent().getIntExtra(SdkEntry.EXTRA_ALBUM_LIMIT, 0);
        if (format != 2) {
            load(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        }
        if (format != 1) {
            load(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        List<String> names = new ArrayList<>();
        for (String path : paths) {
            names.add(new File(path).getName());
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The click has already toggled the row, so going over the cap means this click added
            // one too many: with limit 3 the fourth check raises the count to 4 and is undone
            // here.
            if (limit > 0 && list.getCheckedItemCount() > limit) {
                list.setItemChecked(position, false);
                Toast.makeText(this, "At most " + limit, Toast.LENGTH_SHORT).show();
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(this);
        // AE picks never offer the camera, even when the UI configuration enables it.
        if (SdkEntry.getSdkService().getUIConfig().enableAlbumCamera && !getIntent().getBooleanExtra(SdkEntry.EXTRA_ALBUM_AE, false)) {
            Button camera = new Button(this);
            camera.setText("Camera");
            camera.setOnClickListener(v -> {
                setResult(SdkEntry.RESULT_ALBUM_TO_CAMERA);
                finish();
            });
            buttons.addView(camera);
        }
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> done());
        buttons.addView(ok);
        root.addView(buttons);
        setContentView(root);
    }

    /** Adds the store's files, newest first. */
    private void load(Uri collection) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = getContentResolver().query(collection, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // The query may return null; the loop then adds nothing.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose DATA is missing or no longer names an existing file are skipped, so
                // each stored path is a file that existed at load time.
                if (path != null && new File(path).isFile()) {
                    paths.add(path);
                }
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "No permission to read the media", Toast.LENGTH_LONG).show();
        }
    }

    private void done() {
        ArrayList<String> picked = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            if (list.isItemChecked(i)) {
                picked.add(paths.get(i));
            }
        }
        // With nothing checked, the screen stays open and no result is set.
        if (picked.isEmpty()) {
            Toast.makeText(this, "Pick something first", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The editor extra is checked before the AE one, so with both set the picks go to the
            // editor.
            if (getIntent().getBooleanExtra(SdkEntry.EXTRA_ALBUM_TO_EDIT, false)) {
                // The editor answers whoever opened the album.
                startActivity(SdkEntry.editorIntent(this, SdkEntry.scenes(picked))
                        .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
            } else if (getIntent().getBooleanExtra(SdkEntry.EXTRA_ALBUM_AE, false)) {
                ArrayList<MediaObject> media = new ArrayList<>();
                for (String path : picked) {
                    media.add(new MediaObject(path));
                }
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(SdkEntry.EXTRA_MEDIA_LIST, media));
            } else {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(SdkEntry.ALBUM_RESULT, picked));
            }
            finish();
        } catch (InvalidArgumentException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
