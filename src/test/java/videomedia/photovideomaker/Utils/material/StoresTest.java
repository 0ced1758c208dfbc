package videomedia.photovideomaker.Utils.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import server.ReplacementServer;
import videomedia.photovideomaker.Utils.SubscriptionActivity;
import videomedia.photovideomaker.Utils.Utils;
import videomedia.photovideomaker.Utils.material.Filter.MaterialFilterPackActivity;
import videomedia.photovideomaker.Utils.material.Filter.MaterialFilterPackAdapter;
import videomedia.photovideomaker.Utils.material.Filter.MaterialFilterPackDetailActivity;
import videomedia.photovideomaker.Utils.material.Font.MaterialTTFPackActivity;
import videomedia.photovideomaker.Utils.material.Font.MaterialTTFPackAdapter;
import videomedia.photovideomaker.Utils.material.Font.MaterialTTFPackDetailActivity;
import videomedia.photovideomaker.Utils.material.Sticker.MaterialStickerPackActivity;
import videomedia.photovideomaker.Utils.material.Sticker.MaterialStickerPackAdapter;
import videomedia.photovideomaker.Utils.material.Sticker.MaterialStickerPackDetailActivity;
import videomedia.photovideomaker.Utils.material.Trans.MaterialTransitionPackActivity;
import videomedia.photovideomaker.Utils.material.Trans.MaterialTransitionPackAdapter;
import videomedia.photovideomaker.Utils.material.Trans.MaterialTransitionPackDetailActivity;

/**
 * The asset stores against the replacement server's data: each lists its packs with their
 * covers and opens a pack's detail; a free user's subscribe banner opens the paywall.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoresTest {
    @Before
    public void startServer() throws Exception {
        ReplacementServer.start();
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The row at position of a list, laid out. */
    private static <H extends RecyclerView.ViewHolder> H row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        @SuppressWarnings("unchecked") H holder = (H) list.findViewHolderForAdapterPosition(position);
        return holder;
    }

    /** The screen from started next, up. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void opensThePaywall(Activity screen, View banner) {
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void transitionStoreLoadsAgainWithoutDuplicatesAndOpensAPack() throws Exception {
        ActivityController<MaterialTransitionPackActivity> controller = Robolectric.buildActivity(MaterialTransitionPackActivity.class).setup();
        MaterialTransitionPackActivity store = controller.get();
        await(() -> store.adapter != null && Utils.transitionPack11.size() == 20);
        MaterialTransitionPackAdapter first = store.adapter;
        // Back from a pack, the store loads again from clean lists.
        controller.pause().resume();
        assertTrue(Utils.transitionPack0.isEmpty());
        await(() -> store.adapter != first && Utils.transitionPack11.size() == 20);
        assertEquals(12, store.packs.size());
        assertEquals(21, Utils.transitionPack0.size());

        MaterialTransitionPackAdapter.ViewHolder pack = row(store.recyclerView, 0);
        assertEquals("Transition 1", pack.title.getText().toString());
        await(() -> pack.thumbnail.getDrawable() != null);
        pack.thumbnail.performClick();
        MaterialTransitionPackDetailActivity detail = next(store, MaterialTransitionPackDetailActivity.class);
        assertEquals(21, detail.recyclerView.getAdapter().getItemCount());
        opensThePaywall(detail, detail.premiumLayout);
    }

    @Test
    public void stickerStoreShowsEachPacksNameAndCountAndOpensItsGrid() throws Exception {
        MaterialStickerPackActivity store = Robolectric.buildActivity(MaterialStickerPackActivity.class).setup().get();
        await(() -> store.adapter != null);
        MaterialStickerPackAdapter.ViewHolder stars = row(store.recyclerView, 1);
        assertEquals("Sticker Stars", stars.titleView.getText().toString());
        assertEquals("3 STICKER", stars.countView.getText().toString());
        await(() -> stars.thumbView.getDrawable() != null);
        stars.cardView.performClick();
        MaterialStickerPackDetailActivity grid = next(store, MaterialStickerPackDetailActivity.class);
        assertEquals(3, grid.recyclerView.getAdapter().getItemCount());
        opensThePaywall(grid, grid.subscribeLayout);
    }

    /** The hub's font entry: the font store, a pack's fonts. */
    @Test
    public void fontStoreFromTheHubListsItsPacksAndOpensOne() throws Exception {
        MaterialActivity hub = Robolectric.buildActivity(MaterialActivity.class).setup().get();
        hub.fontView.performClick();
        MaterialTTFPackActivity store = next(hub, MaterialTTFPackActivity.class);
        await(() -> store.adapter != null);
        MaterialTTFPackAdapter.ViewHolder serif = row(store.recyclerView, 1);
        assertEquals("Font Serif", serif.titleView.getText().toString());
        await(() -> serif.thumbnail.getDrawable() != null);
        serif.cardView.performClick();
        MaterialTTFPackDetailActivity fonts = next(store, MaterialTTFPackDetailActivity.class);
        assertEquals(1, fonts.recyclerView.getAdapter().getItemCount());
        opensThePaywall(fonts, fonts.subscribeLayout);
    }

    /**
     * The hub's filter entry: a free pack waits for a rewarded ad, which the ad stand-in doesn't
     * fill; its next tap opens it; a paid pack opens the paywall.
     */
    @Test
    public void filterStoreFromTheHubOpensAFreePackAfterItsAdAndSellsThePaidOnes() throws Exception {
        MaterialActivity hub = Robolectric.buildActivity(MaterialActivity.class).setup().get();
        hub.filterView.performClick();
        Intent toStore = shadowOf(hub).getNextStartedActivity();
        assertEquals(MaterialFilterPackActivity.class.getName(), toStore.getComponent().getClassName());
        ActivityController<MaterialFilterPackActivity> controller = Robolectric.buildActivity(MaterialFilterPackActivity.class, toStore).setup();
        MaterialFilterPackActivity store = controller.get();
        await(() -> store.items != null);
        MaterialFilterPackAdapter.ViewHolder perfume = row(store.mRecyclerView, 2);
        assertEquals("Perfume", perfume.nameText.getText().toString());
        assertEquals("Ad", perfume.statusText.getText().toString());
        await(() -> perfume.thumbImage.getDrawable() != null);
        perfume.cardView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(store).getNextStartedActivity());
        MaterialFilterPackAdapter.ViewHolder noir = row(store.mRecyclerView, 1);
        assertEquals("Premium", noir.statusText.getText().toString());
        opensThePaywall(store, noir.cardView);

        // Back from the paywall the store loads again, and the pack is free now.
        MaterialFilterPackAdapter first = store.items;
        controller.pause().resume();
        await(() -> store.items != first);
        MaterialFilterPackAdapter.ViewHolder free = row(store.mRecyclerView, 2);
        assertEquals("AVAILABLE", free.statusText.getText().toString());
        free.cardView.performClick();
        MaterialFilterPackDetailActivity detail = next(store, MaterialFilterPackDetailActivity.class);
        await(() -> detail.recyclerView.getAdapter() != null);
        assertEquals(2, detail.filterList.size());
    }
}
