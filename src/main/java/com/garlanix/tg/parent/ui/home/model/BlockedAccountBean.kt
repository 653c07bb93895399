package com.garlanix.tg.parent.ui.home.model

//被冻结帐号返回的数据
data class BlockedAccountBean(
    var blockedStatus: String? = null,
    /**
     * 被封时间
     */
    var blockedTime: String? = null
)
