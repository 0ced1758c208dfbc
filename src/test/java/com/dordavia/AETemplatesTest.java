package com.dordavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.models.BelveZaInfo;
import com.alvaza.models.MediaObject;
import com.dordavia.ae.model.AETemplateInfo;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import server.ReplacementServer;
import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.ShowCaseActivity;

/** The template screens, from the showcase's cards, against the replacement server's status store. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AETemplatesTest {

    @Before
    public void online() throws Exception {
        ReplacementServer.start();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }

    /** Runs the main looper, in steps of app time, while the network and the engine answer. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private static <T extends Activity> T fromShowcase(int card, Class<T> screen) {
        ShowCaseActivity showcase = Robolectric.buildActivity(ShowCaseActivity.class).setup().get();
        showcase.findViewById(card).performClick();
        Intent next = shadowOf(showcase).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Two pictures into the gallery, then in the album the screen opened both picked and OK; answers the picks. */
    private static List<MediaObject> pickTwo(Activity screen, int pictures, int videos) throws Exception {
        IntentForResult toAlbum = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(601, toAlbum.requestCode);
        assertEquals(pictures + videos, toAlbum.intent.getIntExtra(SdkEntry.EXTRA_ALBUM_LIMIT, 0));
        for (int i = 0; i < 2; i++) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, "pick" + i + ".png");
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            Uri stored = screen.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = screen.getContentResolver().openOutputStream(stored)) {
                Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        SelectMediaActivity album = Robolectric.buildActivity(SelectMediaActivity.class, toAlbum.intent).setup().get();
        ListView list = find(album.getWindow().getDecorView(), ListView.class, null);
        list.performItemClick(list.getChildAt(0), 0, 0);
        list.performItemClick(list.getChildAt(1), 1, 1);
        find(album.getWindow().getDecorView(), TextView.class, "OK").performClick();
        assertTrue(album.isFinishing());
        shadowOf(screen).receiveResult(toAlbum.intent, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        return shadowOf(album).getResultIntent().getParcelableArrayListExtra(SdkEntry.EXTRA_MEDIA_LIST);
    }

    /** The first view of the type under root, with the text if one is given. */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            T found = find(((android.view.ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aTemplateOfTheListIsDownloadedFilledWithTwoPicksPreviewedAndItsExportRefused() throws Exception {
        AEListActivity screen = fromShowcase(R.id.tran_card, AEListActivity.class);
        RecyclerView categories = screen.findViewById(R.id.ae_categories);
        RecyclerView pager = screen.findViewById(R.id.ae_pager);
        RecyclerView covers = screen.findViewById(R.id.ae_covers);
        // The store's folders are the categories; the first one's template comes up with its cover.
        until(() -> categories.getChildCount() == 3 && covers.getChildCount() == 1);
        assertEquals("Birthday", ((TextView) categories.getChildAt(0).findViewById(R.id.name_text)).getText().toString());
        categories.getChildAt(1).performClick();
        until(() -> covers.getChildCount() == 2 && ((ImageView) covers.getChildAt(1).findViewById(R.id.ae_cover)).getDrawable() != null);

        // A swipe to the second template, then its zip is downloaded and unpacked.
        pager.scrollBy(pager.getWidth(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        View download = screen.findViewById(R.id.ae_download);
        View use = screen.findViewById(R.id.ae_use);
        download.performClick();
        until(() -> use.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, download.getVisibility());

        // Use: the album asks for the template's 2 pictures; the picks go to the preview.
        use.performClick();
        List<MediaObject> picks = pickTwo(screen, 2, 0);
        IntentForResult toPreview = shadowOf(screen).getNextStartedActivityForResult();
        AEPreviewActivity preview = Robolectric.buildActivity(AEPreviewActivity.class, toPreview.intent).setup().get();
        until(() -> template(preview).getBelveZaInfo() != null);
        AETemplateInfo template = template(preview);
        assertEquals("love_hearts", template.getName());
        List<String> slots = new ArrayList<>();
        for (BelveZaInfo.LayerInfo layer : template.getBelveZaInfo().getLayers()) {
            slots.add(layer.getName() + "=" + new File(layer.getMediaObject().getMediaPath()).getName());
        }
        assertEquals("Replaceable1=" + new File(picks.get(0).getMediaPath()).getName(), slots.get(0));
        assertEquals("Replaceable2=" + new File(picks.get(1).getMediaPath()).getName(), slots.get(1));

        find(preview.getWindow().getDecorView(), TextView.class, "Export").performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Export failed: AlvaZa auth faild", ShadowToast.getTextOfLatestToast());
        assertFalse(preview.isFinishing());
    }

    private static AETemplateInfo template(AEPreviewActivity preview) {
        try {
            Field field = AEPreviewActivity.class.getDeclaredField("template");
            field.setAccessible(true);
            return (AETemplateInfo) field.get(preview);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
