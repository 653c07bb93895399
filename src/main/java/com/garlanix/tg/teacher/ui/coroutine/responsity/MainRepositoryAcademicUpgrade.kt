/*
 * Suspending MainRepository extension that requests AcademicUpgradeBean data for a school and
 * child through the IRepository service.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.home.bean.AcademicUpgradeBean
import com.pelratro.soft.httplibrary.bean.IHttpResult

/**
 * 升学
 */
suspend fun MainRepository.academicUpgrade(
    schoolId: String?,
    childId: String?
): IHttpResult<AcademicUpgradeBean> {
    // Both ids, nulls included, are passed through unchanged with no check here.
    return ApiFactory.createService(IRepository::class.java).academicUpgrade(schoolId, childId)
}
