/*
 * Asks IRepository for association reminder children, forwarding the nullable school ID and child
 * ID unchanged and in that order.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository

internal suspend fun getAssociationReminderChildren(schoolId: String?, childId: String?) =
    ApiFactory.createService(IRepository::class.java)
        .getAssociationReminderChildren(schoolId, childId)
