package unnamed;

/** The handler an SDK task reports its result to (com.calldorado.ad.pGh.b takes it as is). */
public interface ResultHandler {
}
