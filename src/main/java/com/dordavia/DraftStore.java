/*
 * Persists drafts as a JSON array of id, media paths, cover, save time and duration, read whole
 * and rewritten whole on every change. save and delete both load the current list with list, edit
 * it in memory and pass it to write. All three are synchronized on the class, so one change
 * finishes before the next reads the file. Each draft's cover is a picture from its media or a
 * frame saved as the draft's id plus .jpg.
 */
package com.dordavia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.MediaObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** The drafts, kept as one JSON file (files/drafts/drafts.json) with a cover picture per draft beside it. */
final class DraftStore {
    private DraftStore() {
    }

    /** One saved draft: its media in order, the cover, when it was saved and how long it runs. */
    static final class Draft implements IShortVideoInfo {
        final String id;
        final List<String> mediaPaths;
        final String cover;
        final long createTime;
        final float duration;

        Draft(String id, List<String> mediaPaths, String cover, long createTime, float duration) {
            this.id = id;
            this.mediaPaths = mediaPaths;
            this.cover = cover;
            this.createTime = createTime;
            this.duration = duration;
        }

        @Override
        public String getCover() {
            return cover;
        }

        @Override
        public long getCreateTime() {
            return createTime;
        }

        @Override
        public float getDuration() {
            return duration;
        }
    }

    private static File dir(Context context) {
        File dir = new File(context.getFilesDir(), "drafts");
        // Made on every call, so the first read or write finds the folder.
        dir.mkdirs();
        return dir;
    }

    /** Newest first; an unreadable store reads as no drafts. */
    static synchronized List<IShortVideoInfo> list(Context context) {
        List<IShortVideoInfo> drafts = new ArrayList<>();
        File file = new File(dir(context), "drafts.json");
        if (!file.isFile()) {
            return drafts;
        }
        try {
            // The whole store is parsed at once; one malformed entry empties the result through
            // the catch below.
            JSONArray array = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                JSONArray media = o.getJSONArray("media");
                List<String> paths = new ArrayList<>();
                for (int j = 0; j < media.length(); j++) {
                    paths.add(media.getString(j));
                }
                // A missing cover reads as null.
                drafts.add(new Draft(o.getString("id"), paths, o.optString("cover", null),
                        o.getLong("createTime"), (float) o.getDouble("duration")));
            }
        } catch (IOException | JSONException e) {
            drafts.clear();
        }
        return drafts;
    }

    private static void write(Context context, List<IShortVideoInfo> drafts) throws IOException {
        JSONArray array = new JSONArray();
        try {
            for (IShortVideoInfo info : drafts) {
                // Every entry is a Draft, as list only makes Drafts.
                Draft d = (Draft) info;
                JSONObject o = new JSONObject();
                o.put("id", d.id);
                o.put("media", new JSONArray(d.mediaPaths));
                // Android's JSONObject.put with a null value removes the key, so a draft without a
                // cover is stored without one.
                o.put("cover", d.cover);
                o.put("createTime", d.createTime);
                o.put("duration", (double) d.duration);
                array.put(o);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        // Written to a side file first and renamed over the store, so a failed write leaves the
        // old drafts.json in place.
        File tmp = new File(dir(context), "drafts.json.tmp");
        Files.write(tmp.toPath(), array.toString().getBytes(StandardCharsets.UTF_8));
        if (!tmp.renameTo(new File(dir(context), "drafts.json"))) {
            throw new IOException("Cannot write the drafts");
        }
    }

    /**
     * Saves the media as a draft, in place of the draft with id replaceId when there is one.
     * Media that cannot be read are left out; with none left there is nothing to save.
     */
    static synchronized Draft save(Context context, String replaceId, List<String> mediaPaths)
            throws InvalidArgumentException, IOException {
        List<String> paths = new ArrayList<>();
        float duration = 0;
        for (String path : mediaPaths) {
            try {
                // Opening each media gives its duration and proves it readable: for 2 s,
                // unreadable, 3.5 s the draft keeps two paths and lasts 5.5 s.
                duration += new MediaObject(path).getDuration();
                paths.add(path);
            } catch (InvalidArgumentException ignored) {
            }
        }
        if (paths.isEmpty()) {
            throw new InvalidArgumentException("No readable media to save as a draft.");
        }
        // Reusing the id lets the loop below drop the old entry and lets makeCover overwrite the
        // same cover file name.
        String id = replaceId != null ? replaceId : UUID.randomUUID().toString();
        Draft draft = new Draft(id, paths, makeCover(context, id, paths.get(0)), System.currentTimeMillis(), duration);
        List<IShortVideoInfo> drafts = list(context);
        // Walks backwards so each removal leaves the indices still to visit unchanged; every entry
        // with the id goes.
        for (int i = drafts.size() - 1; i >= 0; i--) {
            if (((Draft) drafts.get(i)).id.equals(id)) {
                drafts.remove(i);
            }
        }
        // Newest at the front, which is the order list reports.
        drafts.add(0, draft);
        write(context, drafts);
        return draft;
    }

    static synchronized boolean delete(Context context, IShortVideoInfo info) {
        if (!(info instanceof Draft)) {
            return false;
        }
        String id = ((Draft) info).id;
        List<IShortVideoInfo> drafts = list(context);
        boolean removed = false;
        for (int i = drafts.size() - 1; i >= 0; i--) {
            if (((Draft) drafts.get(i)).id.equals(id)) {
                drafts.remove(i);
                removed = true;
            }
        }
        if (!removed) {
            return false;
        }
        try {
            write(context, drafts);
        } catch (IOException e) {
            return false;
        }
        // The cover file goes only after the store is rewritten; for a picture cover there is no
        // such file and the delete does nothing.
        new File(dir(context), id + ".jpg").delete();
        return true;
    }

    /** A picture's own path, or a video's first frame saved beside the store; null when neither can be had. */
    private static String makeCover(Context context, String id, String mediaPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the header: a positive width means the file decodes as a picture, which then
        // serves as its own cover.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mediaPath, options);
        if (options.outWidth > 0) {
            return mediaPath;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mediaPath);
            // A frame at or near the start; null when none can be decoded.
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) {
                return null;
            }
            File cover = new File(dir(context), id + ".jpg");
            try (FileOutputStream out = new FileOutputStream(cover)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 85, out);
            }
            return cover.getAbsolutePath();
        } catch (RuntimeException | IOException e) {
            return null;
        } finally {
            try {
                // Released in every case; a failure to release is ignored.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
