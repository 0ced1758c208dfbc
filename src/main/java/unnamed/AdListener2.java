package unnamed;

/** Hears how a full-screen ad load ended. */
public interface AdListener2 {
    void onError(String message);

    void onLoaded();
}
