package com.garlanix.tg.parent.common.upload.videoUpload.imageUpload

import android.graphics.Bitmap
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.ImageUtils
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * Uploads one item to Qiniu and suspends until the completion handler resumes it; the manager is
 * created lazily once and reused.
 */
object ReposityUpload {
    const val IMAGE_BASE_URL = "http://cdn.example/"
    private var uploadManager: UploadManager? = null
    /**
     * The upload host (host[:port], plain http) when uploads go to a host of one's own; null lets
     * the SDK ask Qiniu for the bucket's upload host.
     */
    @JvmStatic
    var uploadHost: String? = null
        set(value) {
            field = value
            uploadManager = null
        }

    /** The uploader for uploadHost, shared with common.upload.UploadManager (its images, videos and voice clips). */
    @JvmStatic
    fun qiniuManager(): UploadManager {
        if(uploadManager == null) {
            uploadManager = uploadHost?.let { UploadManager(Configuration.Builder().zone(FixedZone(arrayOf(it))).useHttps(false).build()) } ?: UploadManager()
        }
        return uploadManager!!
    }

    suspend fun upload(token: String?,
                       uploadItem: UploadItem) : ComponentResponseBean<UploadItem> {
        // A path is read from disk, a Bitmap is encoded to bytes; any other type leaves the bytes
        // null.
        val imgbytes = when (uploadItem.filePath) {
            is String -> FileIOUtils.readFile2BytesByChannel(uploadItem.filePath as String)
            is Bitmap -> ImageUtils.bitmap2Bytes(uploadItem.filePath as Bitmap)
            else -> null
        }
        // Cancelling the coroutine only logs, because the options pass a signal that never reports
        // cancellation, so the transfer itself keeps running.
        return suspendCancellableCoroutine { continuation ->
            qiniuManager().put(imgbytes, uploadItem.uuid, token, ImageUploadCompletion(uploadItem, continuation), UploadOptions(null, null, false, NoOpProgressHandler, NeverCancelledSignal))
            continuation.invokeOnCancellation {
                Timber.e("Call cancelled!")
            }
        }
    }
}
