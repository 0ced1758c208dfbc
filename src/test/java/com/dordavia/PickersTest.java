/*
 * Drives the video editor's pickers under Robolectric. Setup starts the replacement server,
 * initializes the SDK, reports an online Wi-Fi network and opens the editor on two generated
 * pictures. Each test presses an editor button and builds the picker from the intent the editor
 * recorded. It waits on the main looper for lists filled from the server, then clicks rows and
 * detail buttons. Finally it hands a result back to the editor and checks what reached its
 * pictures, scenes, text or music. Static fields on Utils (selected fonts, premium and editing
 * flags, transition and filter lists) carry picks between screens, so the tests read them and
 * sometimes reset them.
 */
package com.dordavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.CoreHelper;
import com.alvaza.models.caption.CaptionLiteObject;
import com.dordavia.ui.RangeSeekBar;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import server.ReplacementServer;
import videomedia.photovideomaker.Utils.Utils;
import videomedia.photovideomaker.Utils.filter.FilterDetailActivity;
import videomedia.photovideomaker.Utils.filter.FilterPackActivity;
import videomedia.photovideomaker.Utils.filter.FilterPackAdapter;
import videomedia.photovideomaker.Utils.sticker.StickerActivity;
import videomedia.photovideomaker.Utils.sticker.StickerPackActivity;
import videomedia.photovideomaker.Utils.sticker.StickerPackAdapter;
import videomedia.photovideomaker.Utils.sticker.StickerSharedPrefrenceModel;
import videomedia.photovideomaker.Utils.textTTF.TTFActivity;
import videomedia.photovideomaker.Utils.textTTF.TTFPackActivity;
import videomedia.photovideomaker.Utils.textTTF.TTFPackAdapter;
import videomedia.photovideomaker.Utils.transition.TransitionActivity;
import videomedia.photovideomaker.Utils.transition.TransitionPackActivity;
import videomedia.photovideomaker.Utils.transition.TransitionPackAdapter;

/**
 * The editor's pickers against the replacement server's data: each opens from the editor, and
 * what it picks reaches the video the editor previews and exports.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickersTest {
    /**
     * The editor under test; setup opens it with no tool, and the filter test replaces it with one
     * opened on a tool.
     */
    private VideoEditActivity editor;

    @Before
    public void openTheEditorOnTwoPictures() throws Exception {
        ReplacementServer.start();
        // Initialization has to report success, or every test stops here before the editor exists.
        assertTrue(SdkEntry.initialize(RuntimeEnvironment.getApplication()));
        // The device is on Wi-Fi with internet.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Registering these capabilities on the active network makes connectivity checks see an
        // online Wi-Fi link; the offline test later puts an empty capabilities object on the same
        // network.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        // A null tool opens the plain editor.
        editor(null);
    }

    /** The editor on two pictures, for tool (null: for none). */
    private void editor(String tool) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        // Each name gets a fresh 64x48 PNG in the cache dir, overwriting any earlier file, so the
        // editor opens real image files; PNG ignores the quality of 100.
        for (String name : Arrays.asList("one.png", "two.png")) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getPath());
        }
        // setup() runs create, start and resume, so the editor's buttons exist before tests press
        // them; the tool extra is put even when it is null.
        editor = Robolectric.buildActivity(VideoEditActivity.class, new Intent()
                .putParcelableArrayListExtra(SdkEntry.EXTRA_SCENE, SdkEntry.scenes(paths))
                .putExtra(SdkEntry.EXTRA_TOOL, tool)).setup().get();
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Checks the condition first, so a condition already true idles nothing; otherwise it
        // drains the main looper each round so callbacks posted from server threads run, sleeps 20
        // ms, and fails after 20 seconds.
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Clicks the first Button, in pre-order over the window's view tree, whose text equals label,
     * then drains the main looper so work posted by the click runs; no match throws an
     * AssertionError naming the label.
     */
    private static void press(Activity screen, String label) {
        for (Button button : find(screen.getWindow().getDecorView(), Button.class, new ArrayList<>())) {
            if (label.contentEquals(button.getText())) {
                button.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("No " + label);
    }

    /**
     * Depth-first, pre-order collection of every view of the given type, root included, appended
     * to found and returned so calls can chain.
     */
    private static <V extends View> ArrayList<V> find(View view, Class<V> type, ArrayList<V> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        // The instanceof test in the loop condition makes leaves end the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            find(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    /** The picker the editor started with label, up. */
    private <T extends Activity> T pick(String label, Class<T> picker) {
        press(editor, label);
        // Robolectric records started activities instead of launching them; the picker is built
        // from that same intent so it gets the editor's extras.
        Intent started = shadowOf(editor).getNextStartedActivity();
        assertEquals(picker.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(picker, started).setup().get();
    }

    /** The screen from started its next screen with, up. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        // The next screen may be started only after looper work, so the recorded intent is peeked
        // until present, then taken.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The row at position of a list, laid out. */
    private static <H extends RecyclerView.ViewHolder> H row(RecyclerView list, int position) {
        // A RecyclerView creates holders only during layout, so the list is measured and laid out
        // at 1080 by 4000 pixels first; a position not laid out gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Erasure moves the cast check to the caller's assignment, so a wrong holder type fails
        // there.
        @SuppressWarnings("unchecked") H holder = (H) list.findViewHolderForAdapterPosition(position);
        return holder;
    }

    /** The editor's export of what it previews reaches the engine, whose licence check refuses it. */
    private void exportIsRefused() {
        press(editor, "Export");
        // The latest toast text is the failure message, so a different outcome shows what was
        // toasted.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Export failed (-401)"));
    }

    /** The picker has closed: the editor hears its answer. */
    private void answered(Activity picker, Class<? extends Activity> started) {
        assertTrue(picker.isFinishing());
        // Only a cancelled result with no data reaches the editor, so anything it shows from the
        // pick comes from state the picker left behind.
        shadowOf(editor).receiveResult(new Intent(editor, started), Activity.RESULT_CANCELED, null);
    }

    @Test
    public void aStickerPackDownloadedAndAppliedIsOverTheVideo() throws Exception {
        StickerPackActivity packs = pick("Stickers", StickerPackActivity.class);
        // The pack list fills after the server answers, so the adapter is awaited before rows are
        // laid out.
        await(() -> packs.adapter != null);
        StickerPackAdapter.ViewHolder stars = row(packs.recyclerView, 1);
        assertEquals("Sticker Stars", stars.titleView.getText().toString());
        stars.cardView.performClick();
        StickerActivity detail = next(packs, StickerActivity.class);
        // Download finishes off the main thread; the Apply area turning visible marks its end.
        detail.downloadLayout.performClick();
        await(() -> detail.applyLayout.getVisibility() == View.VISIBLE);
        // Back returns to the packs screen, whose stars row is clicked again.
        detail.onBackPressed();

        // Downloaded: opened again within the day, Apply hands the styles on and closes both.
        stars.cardView.performClick();
        StickerActivity again = next(packs, StickerActivity.class);
        assertEquals(View.VISIBLE, again.applyLayout.getVisibility());
        again.applyLayout.performClick();
        assertTrue(again.isFinishing());
        answered(packs, StickerPackActivity.class);

        // Three caption objects are expected once the pack is applied, with the star image first.
        assertEquals(3, editor.pictures.size());
        CaptionLiteObject star = editor.pictures.get(0);
        assertTrue(star.getPath(), star.getPath().endsWith("star_blue.png"));
        // The sticker has to be among the captions of the virtual video the player builds.
        assertTrue(editor.player.getBuildVirtualVideo().captions.contains(star));
        exportIsRefused();
    }

    @Test
    public void aStickerPackDownloadTappedOfflineOffersTheDownloadAgain() throws Exception {
        StickerPackActivity packs = pick("Stickers", StickerPackActivity.class);
        await(() -> packs.adapter != null);
        ((StickerPackAdapter.ViewHolder) row(packs.recyclerView, 1)).cardView.performClick();
        StickerActivity detail = next(packs, StickerActivity.class);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // An empty capabilities object takes away internet and Wi-Fi, so the download click starts
        // nothing: Download stays shown and progress stays hidden.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        detail.downloadLayout.performClick();
        assertEquals(View.VISIBLE, detail.downloadLayout.getVisibility());
        assertEquals(View.GONE, detail.progressLayout.getVisibility());
    }

    @Test
    public void aFontPackDownloadedIsUnlockedForTheDayAndTheTextIsDrawnInIt() throws Exception {
        TTFPackActivity packs = pick("Font", TTFPackActivity.class);
        await(() -> packs.adapter != null);
        TTFPackAdapter.ViewHolder serif = row(packs.recyclerView, 1);
        assertEquals("Font Serif", serif.titleText.getText().toString());
        serif.cardView.performClick();
        TTFActivity detail = next(packs, TTFActivity.class);
        detail.downloadLayout.performClick();
        // The Use area turning visible marks the font download as done.
        await(() -> detail.useLayout.getVisibility() == View.VISIBLE);
        // Both screens are finished and the result delivered before the font picker opens a second
        // time.
        detail.finish();
        packs.finish();
        answered(packs, TTFPackActivity.class);

        // Picked again within the day: the pack shows unlocked and hands its fonts on.
        TTFPackActivity again = pick("Font", TTFPackActivity.class);
        await(() -> again.adapter != null);
        TTFPackAdapter.ViewHolder unlocked = row(again.recyclerView, 1);
        // The row itself now shows the unlocked area, with no detail screen in between.
        assertEquals(View.VISIBLE, unlocked.unlockedLayout.getVisibility());
        unlocked.unlockedLayout.performClick();
        answered(again, TTFPackActivity.class);
        // The pick leaves its font in Utils.ttfSelected; that path has to be an existing file.
        String font = Utils.ttfSelected.get(0).local_path;
        assertTrue(font, font.endsWith("SerifBook.ttf") && new File(font).isFile());
        assertEquals(CoreHelper.getTTFace(font), editor.text.getTypeface());

        // A subscriber's pick reads the same unlock.
        Utils.isPremium = true;
        try {
            TTFPackActivity premium = pick("Font", TTFPackActivity.class);
            await(() -> premium.adapter != null);
            // Emptied first, so the check below proves the premium click wrote the font again.
            Utils.ttfSelected = new ArrayList<>();
            ((TTFPackAdapter.ViewHolder) row(premium.recyclerView, 1)).unlockedLayout.performClick();
            assertTrue(premium.isFinishing());
            assertEquals(font, Utils.ttfSelected.get(0).local_path);
        } finally {
            Utils.isPremium = false;
        }

        // With text set, Add text puts a caption first in pictures, which the built video has to
        // contain.
        editor.text.setText("Hello");
        press(editor, "Add text");
        assertTrue(editor.player.getBuildVirtualVideo().captions.contains(editor.pictures.get(0)));
    }

    @Test
    public void aTransitionPackDownloadedAndUsedGoesBetweenTheScenes() throws Exception {
        TransitionActivity packs = pick("Transitions", TransitionActivity.class);
        // Waits both for the adapter and for the first transition pack in Utils to hold 21
        // entries.
        await(() -> packs.adapter != null && Utils.transitionPack0.size() == 21);
        TransitionPackAdapter.ViewHolder first = row(packs.recyclerView, 0);
        assertEquals("Transition 1", first.titleText.getText().toString());
        // Clicking the first row's lock area opens the pack's detail screen.
        first.lockLayout.performClick();
        TransitionPackActivity detail = next(packs, TransitionPackActivity.class);
        detail.downloadLayout.performClick();
        // Done when every transition in the pack's static list has a local path.
        await(() -> TransitionPackActivity.transitionList.stream().allMatch(t -> t.getLocalPath() != null));
        detail.useLayout.performClick();
        assertTrue(detail.isFinishing());
        answered(packs, TransitionActivity.class);

        // The second scene's transition has to be the local file of the pack's first transition.
        String transition = editor.scenes.get(1).getTransition();
        assertEquals(TransitionPackActivity.transitionList.get(0).getLocalPath(), transition);
        assertTrue(transition, new File(transition).isFile());
    }

    @Test
    public void aFilterPackOpenedOnItsSecondTapIsOfferedInTheFilterList() throws Exception {
        // Replaces the setup editor with one opened on the Filter tool, which offers More filters.
        editor("Filter");
        FilterPackActivity packs = pick("More filters", FilterPackActivity.class);
        await(() -> packs.adapter != null);
        FilterPackAdapter.ViewHolder perfume = row(packs.recyclerView, 2);
        assertEquals("Perfume", perfume.nameText.getText().toString());
        // A pack marked Ad starts no screen on its first tap.
        assertEquals("Ad", perfume.statusText.getText().toString());
        perfume.cardView.performClick();
        assertEquals(null, shadowOf(packs).getNextStartedActivity());
        packs.finish();
        answered(packs, FilterPackActivity.class);

        FilterPackActivity again = pick("More filters", FilterPackActivity.class);
        await(() -> again.adapter != null);
        // On the list opened again, the same row opens the detail screen.
        FilterPackAdapter.ViewHolder open = row(again.recyclerView, 2);
        open.cardView.performClick();
        FilterDetailActivity detail = next(again, FilterDetailActivity.class);
        // Two web filter entries in Utils are awaited before Use is pressed.
        await(() -> Utils.webFilterInfos.size() == 2);
        detail.findViewById(videomedia.photovideomaker.R.id.filter_use).performClick();
        assertTrue(detail.isFinishing());
        answered(again, FilterPackActivity.class);

        // Thirteen radio buttons are awaited once the pack's filters join the editor's controls;
        // the one labelled perfume_1 is then clicked, and get() throws if it is absent.
        await(() -> find(editor.controls, RadioButton.class, new ArrayList<>()).size() == 13);
        find(editor.controls, RadioButton.class, new ArrayList<>()).stream()
                .filter(choice -> choice.getText().toString().equals("perfume_1")).findFirst().get().performClick();
        // Choosing it sets the first filter of the first medium in the first scene; its built
        // lookup path has to be a file.
        String lookup = editor.scenes.get(0).getAllMedia().get(0).getFilterList().get(0).build().path;
        assertTrue(lookup, new File(lookup).isFile());
    }

    /** A 10-second song on the device, by title; answers its file's path. */
    private static String song(String title) throws Exception {
        // Inserts an audio row with a 10000 ms duration, such as "B here.mp3" for title "B here",
        // and writes 16 bytes through the resolver. It then reads back the DATA column to learn
        // the file's path.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, title + ".mp3");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
        values.put(MediaStore.Audio.Media.IS_MUSIC, 1);
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.DURATION, 10000);
        Uri stored = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(stored)) {
            out.write(new byte[16]);
        }
        try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver().query(stored, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            row.moveToFirst();
            return row.getString(0);
        }
    }

    @Test
    public void aSongWhoseFileIsGoneLeavesTheOthersListed() throws Exception {
        // Only the file is deleted; its MediaStore row stays, and the list has to skip it while
        // keeping the other two.
        assertTrue(new File(song("A gone")).delete());
        song("B here");
        song("C here");
        MoreMusicActivity music = pick("Music", MoreMusicActivity.class);
        RecyclerView list = music.findViewById(videomedia.photovideomaker.R.id.expend_recyclerview);
        // Titles are read once the adapter reports items.
        await(() -> list.getAdapter().getItemCount() > 0);
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row's itemView is itself the TextView showing the title.
            titles.add(((TextView) row(list, i).itemView).getText().toString());
        }
        assertTrue(titles.toString(), titles.contains("B here") && titles.contains("C here") && !titles.contains("A gone"));
    }

    @Test
    public void aPartOfASongPickedWhileEditingIsTheVideosMusic() throws Exception {
        String song = song("Song");
        // Shadow metadata and player info are keyed by the path, so the picker sees a 10000 ms
        // audio file it can play.
        ShadowMediaMetadataRetriever.addMetadata(song, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        ShadowMediaMetadataRetriever.addMetadata(song, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(10000, 0));

        MoreMusicActivity music = pick("Music", MoreMusicActivity.class);
        // Opening the picker from the editor sets the static editing flag, which the result later
        // clears.
        assertTrue(Utils.isEditing);
        RecyclerView list = music.findViewById(videomedia.photovideomaker.R.id.expend_recyclerview);
        await(() -> list.getAdapter().getItemCount() == 3); // the header, then the song as both volumes list it here
        // Clicking the song's row selects it.
        row(list, 1).itemView.performClick();
        row(list, 1); // bound again selected, the song plays
        RangeSeekBar range = music.findViewById(videomedia.photovideomaker.R.id.range_seekbar);
        // The range's maximum reaching 10000 shows the song's duration was loaded.
        await(() -> range.getSelectedMaxValue() == 10000);
        // Handles at 2000 and 6000 ms become the music's start and end.
        range.setHandleValue(2000, 6000);
        music.findViewById(videomedia.photovideomaker.R.id.item_add).performClick();
        assertTrue(music.isFinishing());
        // Unlike the other pickers, the real result code and intent are forwarded, so the editor
        // can read the range from them.
        shadowOf(editor).receiveResult(new Intent(editor, MoreMusicActivity.class), shadowOf(music).getResultCode(), shadowOf(music).getResultIntent());

        assertFalse(Utils.isEditing);
        assertEquals(song, editor.music.getPath());
        assertEquals(2000, editor.music.getStart());
        assertEquals(6000, editor.music.getEnd());
        exportIsRefused();
    }

    @Test
    public void theMusicPickerTurnedStillListsTheMusic() throws Exception {
        press(editor, "Music");
        // recreate() destroys and rebuilds the picker as on a rotation; the list still has to fill
        // afterwards.
        MoreMusicActivity music = Robolectric.buildActivity(MoreMusicActivity.class, shadowOf(editor).getNextStartedActivity())
                .setup().recreate().get();
        RecyclerView list = music.findViewById(videomedia.photovideomaker.R.id.expend_recyclerview);
        await(() -> list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aDownloadedStickerPackStaysUnlockedForADayOnly() {
        // Stores a download time 23 and then 25 hours back under the pack id and opens the detail
        // screen with that id: 23 h shows Apply and hides Download, 25 h the reverse.
        for (int hours : new int[]{23, 25}) {
            // The offset is computed in long milliseconds; 25 h is 90,000,000 ms.
            String then = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - hours * 3600_000L));
            // commit() writes synchronously, so the screen built next reads the new value.
            PreferenceManager.getDefaultSharedPreferences(editor).edit().putString("Sticker Stars",
                    new Gson().toJson(new StickerSharedPrefrenceModel(then, "Sticker Stars", new ArrayList<>()))).commit();
            StickerActivity detail = Robolectric.buildActivity(StickerActivity.class, new Intent().putExtra("id", "Sticker Stars")).setup().get();
            assertEquals(hours < 24 ? View.VISIBLE : View.GONE, detail.applyLayout.getVisibility());
            assertEquals(hours < 24 ? View.GONE : View.VISIBLE, detail.downloadLayout.getVisibility());
        }
    }
}
