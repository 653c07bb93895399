/*
 * Carries a WeChat user's binding state and offered binding types, Serializable so the whole
 * object can be written to a Bundle or stream.
 */
package com.garlanix.tg.parent.api.login

import java.io.Serializable

/**
 * Every field has a default, so the class builds with no arguments; only changeBindingStatus
 * starts at 0 instead of null.
 */
data class WechatBindStatusInfo(
        var userId: Long? = null,           //用户id
        var bindingStatus: Int? = null,     //家长是否绑定状态 ：1 有绑定（自己或者子女）、0 未绑定
        var platformUserId: String? = null, //当前微信用户的platform_user_id
        var changeBindingStatus: Int? = 0,  //是否有更改绑定方式
        var changeBindingPhone: String? = null, //更改绑定的手机号
        var bindingTypes: List<String>? = null //0：我自己的绑定校园通账号、1：我孩子的绑定校园通账号、2：其他方式（无校园通账号需绑定）
) : Serializable
