package unnamed;

/** A query made of one string. */
public final class StringQuery {
    public final String text;

    public StringQuery(String text) {
        this.text = text;
    }
}
