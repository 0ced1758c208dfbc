/*
 * Keeps the fragment's back-press callback in step with its child fragment stack, recomputing the
 * enabled flag on every back-stack change.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceHeaderFragmentCompat

class BackStackListener(val fragment: PreferenceHeaderFragmentCompat) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        // The !! throws if the fragment's a is still null when a back-stack change arrives.
        val onBackPressedCallback: OnBackPressedCallback = fragment.a!!
        // enabled only while the child back stack is empty
        onBackPressedCallback.isEnabled = fragment.childFragmentManager.backStackEntryCount == 0
    }
}
