/*
 * Uploads UploadItems in order, one at a time, inside the caller's lifecycle scope. Each call
 * first makes sure an upload token is cached, fetching it from MainRepository when needed. It then
 * runs a flow that calls ReposityUpload.upload for each item on the IO dispatcher and hands each
 * result to UploadCollector. The token and the latest launch scope are shared across calls.
 */
package com.garlanix.tg.parent.common.upload.videoUpload.imageUpload

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.garlanix.tg.common.utils.StringUtils
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

object UploadUtil {

    var uploadToken: String? = null
    /**
     * Points only at the most recently launched upload coroutine, so cancelUpload stops that one
     * and not earlier calls still running.
     */
    private var scopeRef: WeakReference<CoroutineScope>? = null
    val repository by lazy {
        MainRepository()
    }

    /**
     * Returns StringUtils.isEmpty of the cached token; uploadList fetches a token when this is
     * true.
     */
    fun hasUploadToken(): Boolean = StringUtils.isEmpty(uploadToken)

    fun cancelUpload() {
        scopeRef?.get()?.cancel()
    }

    fun uploadOne(
        context: LifecycleOwner,
        model: UploadItem,
        callBack: (bean: ComponentResponseBean<UploadItem>) -> Unit
    ) {
        uploadList(context, listOf(model), callBack)
    }

     fun uploadList(
         context: LifecycleOwner,
        list: List<UploadItem>,
        callBack: (bean: ComponentResponseBean<UploadItem>) -> Unit
    ) {
        context.lifecycleScope.launch {
            scopeRef = WeakReference(this)
            //1、拿到七牛Token，避免重复拿
            if (hasUploadToken()) {
                val resultToke = repository.getUploadToken()
                if (resultToke.isSuccess) {
                    uploadToken = resultToke.result
                } else {
                    // A token failure goes to the same callback, and no item is uploaded.
                    callBack(ComponentResponseBean(false, Exception(resultToke.e?.message)))
                    return@launch
                }
            }
            //2、循环多个或者1个
            flow {
                // Each upload suspends until Qiniu's completion resumes it. A failed item makes
                // the collector cancel this scope, so later items never start.
                list.forEachIndexed { index, uploadItem ->
                    Timber.e("准备上传emit$index：$uploadItem")
                    val bean = ReposityUpload.upload(uploadToken, uploadItem)
                    Timber.e("上传完成emit$index：$bean")
                    emit(bean)
                }

            }
                .onStart {
                    println("==>onStart")
                }
                .onCompletion {
                    println("==>onCompletion: $it")
                }
                .flowOn(Dispatchers.IO)
                .collect(UploadCollector(callBack, this))
        }
    }

}
