/*
 * Keeps a position-to-fragment map that instantiateItem fills and destroyItem empties, so it holds
 * only pages the pager currently has alive. getItem gives each new fragment its starting scale,
 * and onPageSelected records which page that is. onPageScrolled then rescales the two pages on
 * either side of the swipe through that map. These scroll callbacks take effect only once the
 * adapter is also added to the pager as its page-change listener.
 */
package videomedia.photovideomaker.Utils;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Carousel of MarketActivity.carouselApps, one ItemFragment a page. The current page is shown at
 * full size and its neighbours shrunk; while the user swipes, one grows as the other shrinks.
 */
public class CarouselPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
    public static final float BIG_SCALE = 1.0f;
    public static final float SMALL_SCALE = 0.7f;
    private final SparseArray<Fragment> pages = new SparseArray<>();
    private int current;

    public CarouselPagerAdapter(Activity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        // FragmentPagerAdapter calls getItem only for a page that has no fragment yet, so this
        // starting scale is applied once, when the fragment is created.
        args.putFloat("scale", position == current ? BIG_SCALE : SMALL_SCALE);
        ItemFragment fragment = new ItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return MarketActivity.carouselApps.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        pages.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Dropping the entry keeps scale() away from a fragment whose view is being torn down.
        pages.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        // The outgoing page shrinks from 1.0 toward 0.7 while the incoming one grows by the same
        // amount. At offset 0.25 they are 0.925 and 0.775, and at 0.5 both are 0.85.
        scale(position, BIG_SCALE - (BIG_SCALE - SMALL_SCALE) * offset);
        scale(position + 1, SMALL_SCALE + (BIG_SCALE - SMALL_SCALE) * offset);
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void scale(int position, float scale) {
        // The page may not be alive: position + 1 past the last page, or an unloaded page. In that
        // case get returns null and nothing is scaled.
        Fragment fragment = pages.get(position);
        View view = fragment == null ? null : fragment.getView();
        // A fragment whose view is not yet created, or whose root is not a CarouselLinearLayout,
        // is skipped.
        if (view instanceof CarouselLinearLayout) {
            ((CarouselLinearLayout) view).setScaleBoth(scale);
        }
    }
}
