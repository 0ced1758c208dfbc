package videomedia.photovideomaker.Utils.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import videomedia.photovideomaker.Utils.DraftListFragment;
import videomedia.photovideomaker.Utils.NewCreation.CreationFragment;

/**
 * Fragment pager whose pages are the creations (position 0) and the drafts (position 1).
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
        if (i == 1) {
            return new DraftListFragment();
        }
        // Any position other than 0 and 1 gets null, so pageCount must not exceed 2.
        if (i != 0) {
            return null;
        }
        return new CreationFragment();
    }
}
