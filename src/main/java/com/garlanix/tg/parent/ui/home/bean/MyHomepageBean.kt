/*
 * Holds a user's homepage profile and follow counts, and turns the gender and follow codes into
 * checks, an icon resource and a label. Only isFollow is mutable, so setFollowNegation changes the
 * follow state in place.
 */
package com.garlanix.tg.parent.ui.home.bean

import com.garlanix.tg.parent.R
import java.io.Serializable

data class MyHomepageBean(
    val beFollowNumber: Int,// 被关注人数
    val followNumber: Int,// 关注人数
    val gender: String,//1男 2女
    val headPhoto: String?,
    var isFollow: Int?,// 是否关注 1已关注 0未关注
    val nickName: String?,
    val personalizedSignature: String?
) : Serializable {


    fun isMan() = "1" == gender

    fun isWoman() = "2" == gender

    fun genderImg(): Int? {
        if (gender == "1") {
            return R.mipmap.ic_man
        }
        if (gender == "2") {
            return R.mipmap.ic_woman
        }
        return null
    }


    fun isFollowDesc() = if (isFollow != null && isFollow == 1) {
        "已关注"
    } else {
        "关注"
    }

    fun isFollowBool() = isFollow != null && isFollow == 1

    /**
     * A null value or any value other than 1 becomes 1. A value of 1 becomes 0.
     */
    fun setFollowNegation() {
        if (isFollow != null && isFollow == 1) {
            isFollow = 0
        } else {
            isFollow = 1
        }
    }
}
