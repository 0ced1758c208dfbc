package unnamed;

/** Answers a text query. */
public interface QueryHandler {
    QueryResult handle(StringQuery query);
}
