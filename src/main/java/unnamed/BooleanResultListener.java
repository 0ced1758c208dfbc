package unnamed;

/** Receives a yes/no result. */
public interface BooleanResultListener {
    void onResult(boolean result);
}
