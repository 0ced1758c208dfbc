package unnamed;

/** Hears how a full-screen ad load ended. */
public interface FullScreenAdLoadListener {
    void onError(String message);

    void onLoaded();
}
