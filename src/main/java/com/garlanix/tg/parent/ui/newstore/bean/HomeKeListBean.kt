/*
 * Models one row of a home feed: a post's sender, text, images, media, likes, comments and tagged
 * children, plus price, course material and level fields. It extends PublicDynamicModel and gives
 * MultiItemEntity the row type read from the serialized itemType. Nested Serializable beans hold
 * each list's items, and videoDurationDesc turns a raw duration into display text.
 */
package com.garlanix.tg.parent.ui.newstore.bean

import com.garlanix.tg.parent.common.utils.TimeUtils

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serialization also covers the nested beans, which are Serializable themselves.
 */
class HomeKeListBean : PublicDynamicModel(), Serializable, MultiItemEntity {
    var isLike = false // 点赞
    /**
     * The row type the server sends as "itemType" (KeAdapter registers its layouts by it).
     */
    @SerializedName("itemType")
    private var rowType: Int = 0
    /**
     * Returns the stored row type unchanged, so it stays 0 when no itemType value was
     * deserialized.
     */
    override fun getItemType(): Int = rowType
    var recommendedTag // 推荐表情
            : String? = null
    var vipPrice // 漫画
            : String? = null
    var type = 0 //3 学习包
    var sourceld = 0
    /**
     * Mutable, like likeModelList, so comments can be added or removed in place; the other lists
     * are read-only List types.
     */
    var commentModelList: MutableList<CommentModelBean>? = null
    var childModelList: List<ChildModelListBean>? = null
    var buzzType = 0 //动态类型 1文本 2图片 3视频
    var imgModelList: List<ImgModeBean>? = null
    var chapter // 章节
            : String? = null
    var teachingMaterial // 教材名称
            : String? = null
    var likeModelList: MutableList<LikeModelListBean>? = null
    var dateCreated: Long = 0
    var senderModel: SenderModelBean? = null
    var sourceName: String? = null
    /**
     * The element type is unknown, so items can only be read as Any?.
     */
    var scoreModelList: List<*>? = null
    var lastUpdated: Long = 0
    var mealDescription // 套餐详情
            : String? = null
    var multimediaModelList: List<MultimediaModelBean>? = null
    var rankContent // 等级内容
            : String? = null
    var rankLevel // 等级
            = 0
    var batchId: String? = null
    var content: String? = null
    var id: Long = 0
    var kppContent: String? = null
    var isTop = 0

    class MultimediaModelBean : Serializable {
        var coverUrl: String? = null
        var link: String? = null
        var type //1视频 2图片
                : String? = null
        var videoDuration // 视频时长
                : String? = null

        // 视频时间格式化
        val videoDurationDesc: String?
            get() = if (!StringUtils.isEmpty(videoDuration)) {
                TimeUtils.formatElapsed(
                    videoDuration!!.toLong()
                )
            } else videoDuration
    }

    /**
     * Unlike the other nested beans, all fields are non-null constructor parameters, so link,
     * width and height must be supplied.
     */
    class ImgModeBean(
        var link: String, // 视频没有封面 为空：封面（则需获取视频时长）；不为空：图片
        var width: Double,
        var height: Double
    ) : Serializable

    class LikeModelListBean : Serializable {
        var id: Long = 0
        var lastUpdated: Long = 0
        var dateCreated: Long = 0
        var userName: String? = null
        var status = 0
        var userId = 0
    }

    class ChildModelListBean : Serializable {
        var id: Long = 0
        var childId = 0
        var lastUpdated: Long = 0
        var dateCreated: Long = 0
        var logo: String? = null
        var name: String? = null
        var status = 0
    }

    class CommentModelBean : Serializable {
        var content: String? = null
        var parentId: String? = null
        var refUserId: String? = null
        var refUserName: String? = null
        var userId: String? = null
        var userName: String? = null
        /**
         * Held as a String here, while the outer bean and the like and child beans use Long
         * timestamps.
         */
        var dateCreated: String? = null
        var status: String? = null
    }

    class SenderModelBean : Serializable {
        var schoolId = 0
        var schoolName: String? = null
        var eName: String? = null
        var logo: String? = null
        var title: String? = null
        var userName: String? = null
        var userId = 0
        var userPhone: String? = null
        var courseId = 0
        var courseName: String? = null
    }

}
