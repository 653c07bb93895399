package com.garlanix.tg.parent.ui.home.model

/**
 * All fields are non-null; taskId and userTaskStatus are plain integers.
 */
data class FinishTaskBean(
    val goAnswerJumpLinks: String,
    val taskId: Int,
    /**
     * userTaskStatus:用户任务状态 ：3 已达成，2 未达成,4 面青平水前往回答 ，5 前往
     */
    val userTaskStatus: Int
)
