/*
 * Looks up timetable data by quality product timetable id and course timetable id through the
 * IRepository service.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository

/**
 * Either id may be null, and both pass to the service unchecked and in the same order.
 */
suspend fun getTimetableToQualityId(
    courseQualityProductTimetableId: String?,
    courseTimetableId: String?
) =
    ApiFactory.createService(IRepository::class.java)
        .getTimetableToQualityId(courseQualityProductTimetableId, courseTimetableId)
