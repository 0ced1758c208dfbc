package ae.animation.core;

/**
 * Either a parsed value or the exception that stopped the parse.
 */
public class ParseResult<V, E extends Throwable> {
    public final V value;
    public final E exception;

    public ParseResult(V value) {
        this.value = value;
        this.exception = null;
    }

    public ParseResult(E exception) {
        this.value = null;
        this.exception = exception;
    }
}
