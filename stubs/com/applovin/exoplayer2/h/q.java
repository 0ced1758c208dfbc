// Stand-in for the player bundled in the AppLovin SDK, class com.applovin.exoplayer2.h.q (not served here).
package com.applovin.exoplayer2.h;

import java.io.IOException;

/** A media source's event listener. */
public interface q {
    final class a_2 {
        /** Player events are not reported: no listener in this stand-in takes them. */
        public static void a(a_2 dispatcher, q listener, j info, m data) {
        }

        public static void b(a_2 dispatcher, q listener, j info, m data) {
        }

        public static void e(a_2 dispatcher, q listener, j info, m data) {
        }

        public static void d(a_2 dispatcher, q listener, j info, m data, IOException error, boolean cancelled) {
        }
    }
}
