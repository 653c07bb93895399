/*
 * Serializable task result with obtained coins and remaining daily rewards.
 */
package com.garlanix.tg.parent.ui.home.model

import java.io.Serializable

data class CompleteTask(
    var obtainedCoinCount: String? = null,
    var dailyRemainingRewards: String? = null
): Serializable
