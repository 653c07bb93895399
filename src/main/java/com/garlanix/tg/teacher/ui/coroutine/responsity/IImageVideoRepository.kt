/*
 * Declares one Retrofit endpoint that fetches an UploadToken, resolved relative to the base URL
 * path.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.common.upload.model.UploadToken
import com.pelratro.soft.httplibrary.bean.HttpResult
import retrofit2.http.GET

interface IImageVideoRepository {

    @GET("online-course/video/uptoken-with-thumb")
    suspend fun getUploadTokenWithThumb(): HttpResult<UploadToken>
}
