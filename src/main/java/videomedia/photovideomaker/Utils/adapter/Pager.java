package videomedia.photovideomaker.Utils.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import videomedia.photovideomaker.Utils.NewCreation.CreationFragment;

/**
 * Fragment pager whose only real page is position 0.
 */
public class Pager extends FragmentStatePagerAdapter {
    public int pageCount;

    public Pager(FragmentManager fragmentManager, int i) {
        // 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible fragment reaches the
        // resumed state.
        super(fragmentManager, 1);
        this.pageCount = i;
    }

    @Override
    public final int getCount() {
        return this.pageCount;
    }

    @Override
    public final Fragment getItem(int i) {
        // Any position other than 0 gets null, so pageCount must not exceed 1.
        if (i != 0) {
            return null;
        }
        return new CreationFragment();
    }
}
