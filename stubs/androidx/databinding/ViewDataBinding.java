// Stand-in for AndroidX Data Binding's androidx.databinding.ViewDataBinding (not served here).
package androidx.databinding;

import android.view.View;

/** Base of the generated bindings: holds the bound layout's root view. */
public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
