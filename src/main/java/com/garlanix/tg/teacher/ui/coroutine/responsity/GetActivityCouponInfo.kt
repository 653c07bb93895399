/*
 * Suspending call that passes two nullable ids, sceneId and then couponId, to the repository
 * service's getActivityCouponInfo and returns its CouponsDialogInfo result.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.coupons.model.CouponsDialogInfo
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend fun getActivityCouponInfo(sceneId: String?, couponId: String?): IHttpResult<CouponsDialogInfo> {
    return ApiFactory.createService(IRepository::class.java).getActivityCouponInfo(sceneId, couponId)
}
