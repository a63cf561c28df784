package com.lorderel.function.connect;

public interface ProgressListener {
    /**
     * Called with the bytes sent so far; isFinished is true once, after the last chunk.
     */
    void OnDataBytesUpdate(long totalBytes, boolean isFinished);
}
