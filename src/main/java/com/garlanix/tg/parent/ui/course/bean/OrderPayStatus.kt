/*
 * Carries the payment result of a course order as a Serializable value object, with no behavior
 * beyond data-class equality, copy and toString.
 */
package com.garlanix.tg.parent.ui.course.bean

import java.io.Serializable

/**
 * Only payOrderId and the trailing fields are var, and the nullable ones default to 0 or an empty
 * string, so callers can omit them.
 */
data class OrderPayStatus(
    val amount: String,
    val appActionHomeUrl: String,
    val appActionOrderUrl: String,
    val orderNo: String,
    var payOrderId: String,
    val payStatus: Int,
    val payType: Int,
    val createType: Int,
    val payTypeStr: String,
    var deductionStatus: Int? = 0,
    var semesterCode: Int? = 0,
    var id: Int? = 0,
    var courseEnrollPlan: Int = 0,
    var schoolId: Int? = 0,
    var childId: Int? = 0,
    var semester: String? = ""
) : Serializable
