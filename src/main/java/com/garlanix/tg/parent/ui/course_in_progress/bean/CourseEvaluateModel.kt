/*
 * A Serializable record of one course evaluation, holding three separate scores, an overall
 * evaluation value and an anonymity flag.
 */
package com.garlanix.tg.parent.ui.course_in_progress.bean

import java.io.Serializable

/**
 * Only id and content may be null; every score is a non-null Int with no default, so each one must
 * be supplied.
 */
data class CourseEvaluateModel(
    val id: Int?,
    val content: String?,
    val courseQualityScore: Int,// 课程质量
    val orderExperienceScore: Int,// 课程流程体验
    val platformServiceScore: Int,// 课程服务
    val evaluation: Int,
    val anonymous: Int,// 是否匿名
    val studentCourseId: Int // 课程Id

) : Serializable
