/*
 * Defers handing an exception to a callback held as a_2, choosing one of two static helpers by
 * opcode.
 */
package unnamed;

public final class ExceptionRunnable implements Runnable {
    public final com.applovin.exoplayer2.b.g.a_2 callback;
    public final Exception exception;
    public final int opcode;

    @Override
    public final void run() {
        // 0 calls a_2.d and any other value calls a_2.a; both receive the same callback and
        // exception.
        switch (this.opcode) {
            case 0: {
                com.applovin.exoplayer2.b.g.a_2.d(this.callback, this.exception);
                break;
            }
            default: {
                com.applovin.exoplayer2.b.g.a_2.a(this.callback, this.exception);
            }
        }
    }

    public ExceptionRunnable(com.applovin.exoplayer2.b.g.a_2 callback, Exception exception, int i) {
        this.opcode = i;
        this.callback = callback;
        this.exception = exception;
    }
}
