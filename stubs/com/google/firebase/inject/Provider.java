// Stand-in for Firebase Components' com.google.firebase.inject.Provider (not served here).
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
