/*
 * Suspending MainRepository extension that sends a like for an item and returns its
 * LikeModelListBean.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.newstore.bean.HomeKeListBean
import com.pelratro.soft.httplibrary.bean.IHttpResult

/**
 * 点赞
 */
suspend fun MainRepository.addLikeModel(id: Long?, bean: HomeKeListBean?): IHttpResult<HomeKeListBean.LikeModelListBean> {
    // Only the bean's itemType is sent, as text; a null bean or null itemType becomes the string
    // "null".
    return ApiFactory.createService(IRepository::class.java)
        .addLikeModel(id, bean?.itemType.toString())
}
