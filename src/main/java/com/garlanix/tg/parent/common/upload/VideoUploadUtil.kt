/*
 * Uploads a local video and a cover image taken from it to Qiniu storage, one after the other, and
 * reports the result through a callback. upload() first fetches an upload token from the
 * repository, then runs sdkUploadCover and then sdkUpload, stopping at the first failed step. Each
 * step turns a callback-based Glide or Qiniu SDK call into a suspend function with
 * suspendCancellableCoroutine. Both steps share one lazily created UploadManager and the token
 * kept in mUploadToken. A weak reference to the coroutine scope of the latest run lets release()
 * cancel it.
 */
package com.garlanix.tg.parent.common.upload

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.garlanix.tg.common.utils.StringUtils
import com.garlanix.tg.parent.common.base.BaseApplication
import com.garlanix.tg.parent.common.upload.model.UploadToken
import com.garlanix.tg.parent.common.upload.model.UploadVideoModel
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.teacher.ui.coroutine.responsity.ImageVideoRepository
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpCancellationSignal
import com.qiniu.android.storage.UpProgressHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import timber.log.Timber
import java.lang.ref.WeakReference

object VideoUploadUtil {
    /**
     * Created on first access and then shared by every upload run.
     */
    val repository by lazy {
        ImageVideoRepository()
    }

    /**
     * Replaced by each upload() run whose token request succeeds, and read by isTokenEmpty().
     */
    var mUploadToken: UploadToken? = null

    /**
     * Created by whichever SDK step runs first and reused by later calls.
     */
    private var mUploadManager: UploadManager? = null

    /**
     * Weak, so the object does not keep the lifecycle scope alive. Only the scope of the most
     * recent upload() call is remembered.
     */
    private var mCoroutineScope: WeakReference<CoroutineScope>? = null

    /**
     * 判断七牛token是否为空
     * @return true 空
     * @return false 非空
     */
    fun isTokenEmpty(): Boolean {
        // Reads the token string from the last stored UploadToken. When no token has been stored,
        // the argument passed is null.
        return StringUtils.isEmpty(mUploadToken?.token)
    }

    /**
     * 主动释放
     */
    fun release() {
        // Cancels the lifecycleScope of the owner given to the latest upload(), so other
        // coroutines in that scope stop too. It does nothing if no run has started or the
        // reference has been cleared.
        mCoroutineScope?.get()?.cancel()
    }

    /**
     * sdk上传视频第一帧
     */
    suspend fun sdkUploadCover(uploadToken: UploadToken?, model: UploadVideoModel): ComponentResponseBean<UploadVideoModel> = suspendCancellableCoroutine {
        if (mUploadManager == null) {
            mUploadManager = UploadManager()
        }
        // The progress handler ignores updates and the cancellation signal always returns false,
        // so the SDK never cancels the put on its own.
        val options = UploadOptions(
            null,
            null,
            false,
            UpProgressHandler { _, _ ->
            },
            UpCancellationSignal { false })
        // Glide decodes model.localFile into a Bitmap that is used as the cover. The coroutine
        // resumes only from one of the two target callbacks below.
        Glide.with(BaseApplication.getAppContext())
            .asBitmap()
            .load(model.localFile)
            .into(object : SimpleTarget<Bitmap?>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // A decode failure resumes with a failed bean, so upload() never reaches the
                    // video step.
                    it.resume(
                        ComponentResponseBean(
                            false,
                            Exception("获取视频第一帧失败")
                        )
                    )

                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    // The bitmap bytes are stored under the file-name part of the token's thumb
                    // path, for example a thumb ending in "/x/y/c.jpg" gives the key "c.jpg".
                    mUploadManager!!.put(
                        ImageUtils.bitmap2Bytes(resource),
                        FileUtils.getFileName(uploadToken?.thumb),
                        uploadToken?.token,
                        UpCompletionHandler { _, info, response ->
                            if (info != null) {
                                if (info.isOK) {
                                    // Success carries no model, because upload() only checks
                                    // isSuccess on this result.
                                    it.resume(ComponentResponseBean(true, null))
                                } else {
                                    // Uses the raw server response as the error message, and falls
                                    // back to info.error when the response is null.
                                    it.resume(
                                        ComponentResponseBean(
                                            false,
                                            Exception(response?.toString() ?: info.error)
                                        )
                                    )

                                }
                            } else {
                                it.resume(
                                    ComponentResponseBean(
                                        false,
                                        Exception("未知错误异常")
                                    )
                                )

                            }
                        },
                        options
                    )
                }

            })
    }


    /**
     *  sdk上传视频
     */
    suspend fun sdkUpload(
        uploadToken: UploadToken?,
        model: UploadVideoModel
    ): ComponentResponseBean<UploadVideoModel> = suspendCancellableCoroutine {
        if (mUploadManager == null) {
            mUploadManager = UploadManager()
        }
        FileUtils.getFileExtension(model.localFile)
        val options = UploadOptions(
            null,
            null,
            false,
            UpProgressHandler { _, _ ->
            },
            UpCancellationSignal { false })
        // The video file is stored under the token's key, which is separate from the cover's key.
        mUploadManager!!.put(
            model.localFile,
            uploadToken?.key,
            uploadToken?.token,
            UpCompletionHandler { _, info, response ->
                if (info != null) {
                    if (info.isOK) {
                        // These URLs come from the token, not from the upload response, and are
                        // written into the same model instance that is returned.
                        model.uploadUrl = uploadToken?.videoUrl
                        model.uploadThumb = uploadToken?.thumb
                        it.resume(ComponentResponseBean(true, model))
                    } else {
                        it.resume(
                            ComponentResponseBean(
                                false,
                                Exception(response?.toString() ?: info.error)
                            )
                        )

                    }
                } else {
                    it.resume(
                        ComponentResponseBean(
                            false,
                            Exception("未知错误异常")
                        )
                    )

                }
            },
            options
        )
    }


    /**
     * Runs in the owner's lifecycleScope; with a null owner nothing starts and callBack is never
     * called. Each failing step calls callBack and returns, so a run that is not cancelled calls
     * it exactly once.
     */
    fun upload(context: LifecycleOwner?, model: UploadVideoModel,callBack:(ComponentResponseBean<UploadVideoModel>)->Unit) {
        context?.lifecycleScope?.launch {
            // Records this run's scope so release() can cancel it.
            mCoroutineScope = WeakReference(this)
            val tokenReuest = repository.getVideoUploadToken()
            if (!tokenReuest.isSuccess) {
                Log.d("LOG","---------------4"+tokenReuest.e?.message)
                callBack(ComponentResponseBean(false, Exception(tokenReuest.e?.message)))
                return@launch
            }
            mUploadToken = tokenReuest.result
            Timber.e("视频第一帧开始上传")
            val covers = sdkUploadCover(mUploadToken, model)
            Timber.e("视频第一帧上传结束" + covers.isSuccess)
            if (!covers.isSuccess) {
                callBack(covers)
                return@launch
            }

            // Reached only after the cover upload succeeded, and uses the same token.
            val reuest = sdkUpload(mUploadToken, model)
            Timber.e("视频上传结束"+reuest.isSuccess + ":" + GsonUtils.getGson().toJson(reuest.result))
            Log.d("LOG","---------------视频上传结束"+reuest.result)
            callBack(reuest)



        }
    }


}
