/*
 * Creates a new StringBuilder holding start; null throws NullPointerException.
 */
package unnamed;

public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
