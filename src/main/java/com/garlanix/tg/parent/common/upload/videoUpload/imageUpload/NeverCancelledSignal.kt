/*
 * Reports no cancellation on every check, so the SDK never stops an upload through this signal.
 */
package com.garlanix.tg.parent.common.upload.videoUpload.imageUpload

import com.qiniu.android.storage.UpCancellationSignal

internal object NeverCancelledSignal : UpCancellationSignal {
    override fun isCancelled(): Boolean {
        return false
    }
}
