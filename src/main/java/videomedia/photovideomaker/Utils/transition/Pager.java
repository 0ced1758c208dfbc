/*
 * Fragment pager adapter with a protected no-argument constructor that passes null as the fragment
 * manager, so only subclasses or same-package code can create one.
 */
package videomedia.photovideomaker.Utils.transition;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

public class Pager extends FragmentPagerAdapter {

    protected Pager() {
        super(null);
    }

    @Override
    public Fragment getItem(int position) {
        throw new NullPointerException();
    }

    @Override
    public int getCount() {
        throw new NullPointerException();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        throw new NullPointerException();
    }
}
