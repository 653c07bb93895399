/*
 * Receives upload progress in bytes and any write failure.
 */
package com.garlanix.tg.parent.network.callback;

public interface IUploadCallback {
    void onProgress(long progress, long total);

    void onError(Exception e);
}
