/*
 * Turns a content, file or document Uri into a filesystem path string, or null when no path is
 * found. getPathFromUri stores its Context in the static context field and then picks a branch by
 * document status and authority. getDataColumn reads the _data column through that stored Context,
 * so getPathFromUri must run before any direct getDataColumn call.
 */
package videomedia.photovideomaker.Utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.util.Objects;

public class Filee {

    public static Context context;

    public static String getPathFromUri(Context context2, Uri uri) {
        context = context2;
        Objects.toString(uri);
        String str = null;
        // Plain content Uris query _data directly, except the photos authority, whose last path
        // segment is returned as is. File Uris return their path, and any other scheme gives null.
        if (!DocumentsContract.isDocumentUri(context, uri)) {
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                str = "com.google.android.apps.photos.content".equals(uri.getAuthority()) ? uri.getLastPathSegment() : getDataColumn(uri, null, null);
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                str = uri.getPath();
            }
        } else if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
            // External storage ids look like "primary:DCIM/a.jpg", which becomes the external
            // storage directory plus "/DCIM/a.jpg". Any volume other than primary leaves the
            // result null.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if ("primary".equalsIgnoreCase(split[0])) {
                str = Environment.getExternalStorageDirectory() + "/" + split[1];
            }
        } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
            // Long.valueOf throws NumberFormatException when the document id is not numeric; that gives null.
            try {
                str = getDataColumn(ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(DocumentsContract.getDocumentId(uri))), null, null);
            } catch (NumberFormatException e) {
                str = null;
            }
        } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
            // Media ids pair a type with a row id; for example, "image:42" queries the images
            // table with _id=42.
            String[] split2 = DocumentsContract.getDocumentId(uri).split(":");
            String str2 = split2[0];
            Uri contentUri = null;
            if ("image".equals(str2)) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(str2)) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(str2)) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            }
            str = getDataColumn(contentUri, "_id=?", new String[]{split2[1]});
        }
        return str;
    }

    /**
     * Returns the _data value of the first matching row. A missing cursor, no rows, or any
     * Throwable during the query or read gives null.
     */
    public static String getDataColumn(Uri uri, String str, String[] strArr) {
        String column = "_data";
        String[] strArr2 = {column};
        try {
            Cursor query = context.getContentResolver().query(uri, strArr2, str, strArr, null);
            if (query != null) {
                try {
                    if (query.moveToFirst()) {
                        String string = query.getString(query.getColumnIndexOrThrow(column));
                        query.close();
                        return string;
                    }
                } catch (Throwable th) {
                    query.close();
                    throw th;
                }
            }
            if (query != null) {
                query.close();
            }
            return null;
        }catch (Throwable unused){
            return null;
        }
    }

}
