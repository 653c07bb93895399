/*
 * Serializable holder of integer browse and reward values, each defaulting to zero so a
 * no-argument instance exists.
 */
package com.garlanix.tg.parent.ui.home.model

import java.io.Serializable

data class IntegralSignTaskInfoNew(
    var currentRemainBrowseTime: Int = 0,
    var unitAward: Int = 0,
    var unitBrowseTime: Int = 0,
    /**
     *未领取奖励状态标识 0不显示，1显示
     */
    var noRewardFlag: Int = 0,
    var balance: Int = 0
) : Serializable
