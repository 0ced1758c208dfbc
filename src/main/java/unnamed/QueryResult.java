package unnamed;

/** What a QueryHandler answers. */
public interface QueryResult {
}
