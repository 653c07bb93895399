/*
 * Serializable holder for a sign-in task's coin count, countdown, reward times and status, all
 * nullable strings.
 */
package com.garlanix.tg.parent.ui.home.model

import java.io.Serializable

data class IntegralSignTaskInfo(
    var coinCount: String? = null,
    var countdown: String? = null,
    var dailyRewardTimes: String? = null,
    var taskStatus: String? = null
) : Serializable
