/*
 * Kotlin one-argument function that ignores its input and returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NullInvokeFunction implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        return null;
    }
}
