// Stand-in for the Calldorado SDK's interface com.calldorado.util.GenericCompletedListener (not served here).
package com.calldorado.util;

public interface GenericCompletedListener {
    void onComplete(Object result);
}
