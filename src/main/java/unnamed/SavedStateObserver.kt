/*
 * Lifecycle observer that lets the saved state registry save state only between ON_START and
 * ON_STOP. It turns the flag on at start, off at stop, and ignores all other events.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

class SavedStateObserver(
  val savedStateRegistry: SavedStateRegistry,
) : LifecycleEventObserver {

  override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
    if (event == Lifecycle.Event.ON_START) {
      savedStateRegistry.isAllowingSavingState = true;
    } else if (event == Lifecycle.Event.ON_STOP) {
      savedStateRegistry.isAllowingSavingState = false;
    }
  }
}
