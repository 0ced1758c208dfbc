/*
 * ThreadLocal whose per-thread starting value comes from the Supplier, called on a thread's first
 * get when no value was set.
 */
package unnamed;

import java.util.function.Supplier;

public final class EmojiSupplierThreadLocal extends ThreadLocal {

    public final Supplier supplier;

    public EmojiSupplierThreadLocal(Supplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public final Object initialValue() {
        return supplier.get();
    }
}
