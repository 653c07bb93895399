/*
 * Describes one matched child: its ids, school, grade and class, logo and name, plus the phone
 * number and user id of the linked parent.
 */
package com.garlanix.tg.parent.ui.member.model

import java.io.Serializable

data class ChildSimilarBean(
    val childId: Long,
    val className: String,
    val gradeId: Int,
    val gradeName: String,
    val logo: String,
    val name: String,
    val parentPhone: String,
    val parentUserId: Int,
    val schoolId: Int,
    val schoolStudentId: Int
) : Serializable
