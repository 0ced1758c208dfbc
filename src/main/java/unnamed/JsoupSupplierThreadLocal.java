/*
 * ThreadLocal giving each thread its own object, built by the Supplier when that thread first
 * reads without a prior set.
 */
package unnamed;

import java.util.function.Supplier;

public final class JsoupSupplierThreadLocal extends ThreadLocal {

    public final Supplier supplier;

    public JsoupSupplierThreadLocal(Supplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public final Object initialValue() {
        return supplier.get();
    }
}
