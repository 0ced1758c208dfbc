/*
 * Supplies four pages to a ViewPager, each a fresh fragment that shows the list entry matching its
 * position (0 to 3). Page titles are built from "Page " and the zero-based position.
 */
package videomedia.photovideomaker.Utils.fm.fm;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import unnamed.MessageUtils;

public class MyPagerAdapter extends FragmentPagerAdapter {
    @Override // androidx.fragment.app.FragmentPagerAdapter
    public Fragment getItem(int position) {
        // Positions 0 to 3 map to First, Second, Three and Four. Anything else falls back to
        // FirstFragment, although getCount keeps positions within 0 to 3.
        if (position == 0) {
            return new FirstFragment();
        }
        if (position == 1) {
            return new SecondFragment();
        }
        if (position == 2) {
            return new ThreeFragment();
        }
        if (position == 3) {
            return new FourFragment();
        }
        return new FirstFragment();
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter, androidx.viewpager.widget.PagerAdapter
    public CharSequence getPageTitle(int position) {
        // The zero-based position is passed, so the first page's title is built from 0.
        return MessageUtils.concatStringInt("Page ", position);
    }

    public MyPagerAdapter(FragmentManager fm) {
        // FragmentPagerAdapter calls getItem only when a page's fragment is not already held by
        // this manager.
        super(fm);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        // This count must match the cases handled in getItem. Raising it alone would show extra
        // FirstFragment pages.
        return 4;
    }
}
