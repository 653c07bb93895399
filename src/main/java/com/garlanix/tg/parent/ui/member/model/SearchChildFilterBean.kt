/*
 * Serializable holder for the school, grade, class name and child name used to filter a child
 * search.
 */
package com.garlanix.tg.parent.ui.member.model

import java.io.Serializable

data class SearchChildFilterBean(val schoolId: Int, val grade: Int, val className: String, val childName: String):Serializable {
}
