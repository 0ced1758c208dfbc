// Stand-in for Firebase Components' com.google.firebase.inject.Deferred (not served here).
package com.google.firebase.inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
