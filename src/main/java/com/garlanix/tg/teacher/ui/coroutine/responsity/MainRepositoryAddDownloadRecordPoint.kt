/*
 * Suspending MainRepository extension that sends a download-report request body through the
 * IRepository service.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult
import okhttp3.RequestBody

/**
 * 下载上报埋点
 */
suspend fun MainRepository.addDownloadRecordPoint(body: RequestBody?): IHttpResult<*> {
    // Forwards the body, null included, unchanged; the result's payload type is left open.
    return ApiFactory.createService(IRepository::class.java).addDownloadRecordPoint(body)
}
