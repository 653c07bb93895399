/*
 * Ignores every progress report, for uploads whose progress is not shown.
 */
package com.garlanix.tg.parent.common.upload.videoUpload.imageUpload

import com.qiniu.android.storage.UpProgressHandler

internal object NoOpProgressHandler : UpProgressHandler {
    override fun progress(key: String?, percent: Double) {

    }
}
