// Stand-in for Google datatransport's com.google.android.datatransport.Transformer (not served here).
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T input);
}
