/*
 * Carries a userId, a childId and an array of manageUserIdList ids.
 */
package com.garlanix.tg.parent.ui.member.model

import java.io.Serializable

data class FamilyModifyBean(
    val userId: Long,
    val childId: Long,
    val manageUserIdList: Array<Long>
) : Serializable
