package com.garlanix.tg.parent.ui.home.model

import java.io.Serializable

/**
 * @Description: 阶梯积分进度
 * */
data class IntegralGradientInfo(
        var taskId: Long = 0,
        var brushTime: Long = 0
) : Serializable
