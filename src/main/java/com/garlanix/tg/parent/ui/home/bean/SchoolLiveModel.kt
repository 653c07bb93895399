/*
 * Describes one school live session as a serializable data class. Its methods compare the coded
 * fields with the companion constants to give checks and a display label. isLiving and
 * liveStatusDesc read parentLiveStatus. isDeleteHistory compares status with STATUS_DELETE.
 */
package com.garlanix.tg.parent.ui.home.bean

import android.text.TextUtils
import java.io.Serializable

data class SchoolLiveModel(
    val createdTime: Long,// 创建时间
    val delStatus: Int,// 删除状态 1未删除 -1删除
    val id: Int,// 主键
    val institutionId: Int,// 机构id
    val liveRoomId: Long,// 直播间id
    val liveRoomName: String,// 直播间名称
    val liveUrl: String,// 直播地址
    val schoolId: Int,// 学校id
    val parentLiveStatus: Int,// 消息状态(给家长端) 1待直播 2直播中 3待生成回放 4无直播回放
    val startLiveTime: Long,// 直播开始时间
    val status: Int,// 状态  1未删除  2已删除
    val teacherId: Int,// 老师id
    val updatedTime: Long,// 更新时间
    val teacherName: String,// 老师名称
    val teacherUrl: String,// 老师头像
    val videoUrl: String,//视频地址
    val lastPlayVideoUrl: String,
) : Serializable {

    fun isDeleteHistory() = status == STATUS_DELETE

    fun isLiving() = parentLiveStatus == LIVE_STATUS_TWO

    /**
     * Any code not listed here gives an empty string. For code 3, the text is set only when
     * videoUrl is empty, so a session that has a replay URL also gets an empty string.
     */
    fun liveStatusDesc(): String {
        var content = ""
        when (parentLiveStatus) {
            LIVE_STATUS_ONE -> {
                content = "待直播"
            }
            LIVE_STATUS_TWO -> {
                content = "直播中"
            }
            LIVE_STATUS_THREE -> {
                if (TextUtils.isEmpty(videoUrl)) {
                    content = "待生成回放"
                }
            }
            LIVE_STATUS_FOUR -> {
                content = "无直播回放"
            }
        }
        return content
    }

    /**
     * STATUS_NOT_DELETE and STATUS_DELETE follow the 1/2 coding of status. The _DYNAMIC pair
     * follows the 1/-1 coding given for delStatus.
     */
    companion object {
        /*
        * 1待直播
        * */
        const val LIVE_STATUS_ONE = 1

        /*
        * 2直播中
        * */
        const val LIVE_STATUS_TWO = 2

        /*
        * 3待生成回放
        * */
        const val LIVE_STATUS_THREE = 3

        /*
        * 4无直播回放
        * */
        const val LIVE_STATUS_FOUR = 4

        /*
        * 1 未删除
        * */
        const val STATUS_NOT_DELETE = 1

        /*
        * 1未删除
        * */
        const val STATUS_NOT_DELETE_DYNAMIC = 1



        /*
        *  2 已删除
        * */
        const val STATUS_DELETE = 2

        /*
        * -1 已删除
        * */
        const val STATUS_DELETE_DYNAMIC = -1
    }
}
