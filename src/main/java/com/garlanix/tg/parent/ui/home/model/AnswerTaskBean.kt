/*
 * Holds one answer task's counts, timestamps, texts, links, reward values and status flags, and
 * gives value equality, hashing and copy() over every constructor field.
 */
package com.garlanix.tg.parent.ui.home.model

/**
 * Only goAnswerJumpLinks and userTaskStatus are var, so changing either one after construction
 * changes equals and hashCode results; randomUrl defaults to an empty string, so callers may omit
 * it.
 */
data class AnswerTaskBean(
    val activityId: Int,
    val commentTimes: Int,
    val dailyPerformableTimes: Int,
    val dateCreated: Long,
    val detailProportionText: String,
    var goAnswerJumpLinks: String,
    val id: Int,
    val imgUrl: String,
    val jumpType: Int,
    val keepOnFlag: Int,
    val lastUpdated: Long,
    val latestUserTaskCommentTimes: Int,
    val latestUserTaskResidueCommentTimes: Int,
    val name: String,
    val performableTimes: Int,
    val proportionText: String,
    val randomUrl : String = "",
    val proportionTextFlag: Int,
    val residuePerformableTimes: Int,
    val rewardAmount: Int,
    val rewardType:Int,
    val serialNumber: Int,
    val taskStatus: Int,
    val todayFinishTimes: Int,
    val todayPerformableTimes: Int,
    val totalFinishTimes: Int,
    val type: Int,
    var userTaskStatus: Int,
    val browseDuration: Int,
    val toAnswerFlag: Int
)
