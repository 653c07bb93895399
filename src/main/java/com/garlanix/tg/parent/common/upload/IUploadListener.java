/*
 * Callbacks that UploadManager posts to the main thread, each keyed by the upload id: failure,
 * success with the result URL, and progress.
 */
package com.garlanix.tg.parent.common.upload;

public interface IUploadListener {
    /**
     * 上传失败
     */
    void onFailure(String key, Throwable throwable);

    /**
     * 上传成功
     */
    void onSuccess(String key, Object data);

    /**
     * 上传进度改变
     */
    void onProgressChange(String key, int percent);
}
