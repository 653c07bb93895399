/*
 * Receives each upload result from UploadUtil's flow and passes it to the caller's callback. On
 * the first failure it cancels the upload scope, which stops the remaining items. It also clears
 * the cached token, so the next upload fetches a new one.
 */
package com.garlanix.tg.parent.common.upload.videoUpload.imageUpload

import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

internal class UploadCollector(
    private val callBack: (bean: ComponentResponseBean<UploadItem>) -> Unit,
    private val scope: CoroutineScope
) :FlowCollector<ComponentResponseBean<UploadItem>> {
    override suspend fun emit(value: ComponentResponseBean<UploadItem>) {
        println("collect: ${value}")
        callBack(value)
        if(value.isSuccess.not()){
            scope.cancel()
            UploadUtil.uploadToken = null
        }
    }
}
