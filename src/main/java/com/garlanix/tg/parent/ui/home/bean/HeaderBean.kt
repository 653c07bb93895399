/*
 * Immutable record of integer ids, flags and status values, Long time values, and title, thumb and
 * url strings.
 */
package com.garlanix.tg.parent.ui.home.bean

/**
 * Only isNeedLogin has a default of 0, so every other argument must be supplied.
 */
data class HeaderBean (
    val advertGradeRuleModelList: List<Any>,
    val advertLocationRuleList: List<Any>,
    val allGradeFlag: Int,
    val dateCreated: Long,
    val endTime: Long,
    val id: Int,
    val isNeedLogin: Int = 0,
    val isOnLine: Int,
    val lastUpdated: Long,
    val locationRuleLevel: Int,
    val positionId: Int,
    val startTime: Long,
    val status: Int,
    val thumb: String,
    val title: String,
    val url: String
)
