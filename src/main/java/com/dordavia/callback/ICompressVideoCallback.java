package com.dordavia.callback;

/** Hears how SdkEntry.onCompressVideo goes. Calls come on the main thread. */
public interface ICompressVideoCallback {
    void onCompressStart();

    void onProgress(int progress, int max);

    /** @param outputPath the compressed file */
    void onCompressComplete(String outputPath);

    void onCompressError(String message);
}
