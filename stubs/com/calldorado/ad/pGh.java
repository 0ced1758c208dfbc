// Stand-in for the Calldorado SDK's minified class com.calldorado.ad.pGh (not served here).
package com.calldorado.ad;

/** A pending SDK task whose result arrives through a completion listener. */
public final class pGh {
    private Object result;

    /** Runs the task: this stand-in has no work to start. */
    public static void c(pGh task) {
    }

    /** The task completed with result; the handler is the tree's own type. */
    public static void b(pGh task, Object handler, Object result) {
        task.result = result;
    }
}
