/*
 * SavedStateProvider that, when the registry asks for state, returns the Bundle built by the
 * wrapped SavedStateHandle's own saved-state provider.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateHandleProvider implements SavedStateRegistry.SavedStateProvider {

    public final SavedStateHandle handle;

    public SavedStateHandleProvider(SavedStateHandle savedStateHandle, int i) {
        this.kind = i;
        this.handle = savedStateHandle;
    }

    @Override
    public final Bundle saveState() {
        // Every kind takes the default branch, so kind has no effect on the result.
        switch (kind) {
            default:
                return this.handle.savedStateProvider().saveState();
        }
    }

    public final int kind;
}
