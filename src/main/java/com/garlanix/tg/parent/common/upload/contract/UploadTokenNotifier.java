/*
 * Static helpers matching the two UploadContract.View token callbacks. Both bodies are empty, so
 * calling them leaves the view untouched.
 */
package com.garlanix.tg.parent.common.upload.contract;

import com.garlanix.tg.parent.common.upload.model.UploadToken;

public final class UploadTokenNotifier {


    public static void notifyUploadTokenFinish(UploadContract.View view, boolean success, final UploadToken uploadToken, String key, String error) {
        // no-op by default
    }


    public static void notifyUploadTokenFinish(UploadContract.View view, boolean success, String token, String error) {
        // no-op by default
    }
}
