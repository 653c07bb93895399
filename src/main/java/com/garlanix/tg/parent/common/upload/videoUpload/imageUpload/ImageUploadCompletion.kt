/*
 * Turns Qiniu's completion callback for one UploadItem into the result of the suspended
 * ReposityUpload.upload call. Each of the three branches resumes the continuation exactly once
 * with a ComponentResponseBean. On success it carries the item with uploadUrl filled in; on
 * failure it carries an Exception.
 */
package com.garlanix.tg.parent.common.upload.videoUpload.imageUpload

import android.util.Log
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject
import timber.log.Timber
import kotlin.coroutines.resume

internal class ImageUploadCompletion(private val uploadItem: UploadItem,
                                    private val continuation: CancellableContinuation<ComponentResponseBean<UploadItem>>
) : UpCompletionHandler {
    override fun complete(key: String, info: ResponseInfo?, response: JSONObject?) {
        Log.d("LOG", "uploadRealTask finish")
        if (null != info) {
            if (info.isOK) {
                Timber.e("上传图片成功：uploadId:${uploadItem.uuid},key:$key,info:$info,response:$response")
                // The public address is IMAGE_BASE_URL followed by the uuid, which is also the key
                // the bytes were stored under.
                val url = ReposityUpload.IMAGE_BASE_URL + uploadItem.uuid
                uploadItem.uploadUrl = url
                continuation.resume(ComponentResponseBean(true,uploadItem))
            } else {
                Timber.e("上传图片失败：uploadId:${uploadItem.uuid},key:$key,info:$info,response:$response")
                // The message is the response JSON text when there is one, otherwise info.error.
                continuation.resume(ComponentResponseBean(false,Exception(response?.toString()?: info.error)))
            }
        } else {
            continuation.resume(ComponentResponseBean(false,Exception("未知错误异常")))
        }
    }
}
