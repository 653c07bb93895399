/*
 * Exposes one suspending call that requests an upload token through the IImageVideoRepository
 * service, passing the request as a block to getResultX.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.common.upload.model.UploadToken
import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.teacher.ui.coroutine.entity.getResultX

class ImageVideoRepository {

    suspend fun getVideoUploadToken(): ComponentResponseBean<UploadToken> = getResultX {
        // ApiFactory.createService runs on every call, and this class keeps no state of its own
        // between calls.
        ApiFactory.createService(IImageVideoRepository::class.java).getUploadTokenWithThumb()
    }

}
