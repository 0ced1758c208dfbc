// Stand-in for the player bundled in the AppLovin SDK, class com.applovin.exoplayer2.l.p (not served here).
package com.applovin.exoplayer2.l;

/** A set of listeners. */
public class p {
    public interface a_2<T> {
        void invoke(T listener);
    }

    public interface b<T> {
        void invoke(T listener, m flags);
    }
}
