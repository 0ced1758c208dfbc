// Stand-in for AndroidX Data Binding's androidx.databinding.DataBindingComponent (not served here).
package androidx.databinding;

/** Supplies binding adapters to generated bindings; this app declares none. */
public interface DataBindingComponent {
}
