package com.garlanix.tg.parent.ui.home.bean

import com.blankj.utilcode.util.StringUtils
import java.io.Serializable

/**
 * Implements Serializable so a whole instance can be passed as one value. The var fields hold
 * state that is changed in place, such as likes and follows.
 */
data class ArticleBean(
    val id: String?,
    val type: Int,
    val sourceDataId: Int,//商品ID
    val displayStatus: Int,
    val title: String?,
    val coverPhoto: String?,
    val authorId: Long?,
    val authorUserId: Long?,//文章作者Id,文章发布时的userId
    val authorName: String?,
    var authorAvatar: String?,
    var likeCount: Int?,
    var coverRatio: String?,//视图比例
    val designatedArea: Int?,//指定区域0：无此限制，1：独家专享，2：零关税 ,只是文章接口返回
    val designatedGrade: Int?,//指定等级，0：无此限制  ,只是文章接口返回
    val articleType: Int?,//文章显示类型, 2：小程序, 3：小程序或拉啦游戏H5页面, 4:pk脚本不显示任何按钮;只是文章接口返回
    val coverLinkJumpMode: String?,//封面图跳转方式 1:H5页面 2：小程序, 只是文章接口返回
    val coverLinkAddress: String?,//封面图片跳转页面地址（H5、小程序码), 只是文章接口返回
    val postType: Int?,//1:商品, 只是文章接口返回
    val linkingType: Int?,//关联类型，1：直购（链接商品跳小程序），2：圈子，3：圈子（链接商品跳小程序)
    val originalPrice: String?,//原价
    val price: String?,//文章类型是商品,显示券后价,
    val saleNum: String?,//月销量
    val discount: String?,//优惠，超级红包，新人红包
    val showDiscountFlag: String?,//标记是否显示领券标识（1：显示，数值为null或0：不显示）
    val userId: Long?,//发布文章时，文章作者userId
    val qualityTimetableTitle: String?,//圈子名称
    val circleId: Long?,//圈子ID linkingType = 2或3,点击跳转圈子
    var isLike: Int?,
    val lapseFlag: Int?,//文章发布人账号封禁标识 0（正常账号，未封禁） 1（封禁账号,点击提示内容问题,文章不可读）
    val postId: String?,//专辑id
    val postTitle: String?,//专辑名称
    val photoLinking: String?,//圈子关联模式(1.专辑练习、2.模块商品联动、3.课程联动_新)
    val placingProductsId: String?,//模块Id，模块商品联动使用
    var taoBaoPromotionModels: MutableList<TaoBaoPromotionBean>?,
    val platformType: Int = 1,//电商平台类型，1：建座（淘宝），2：智订，3：多麦
    val couponClickUrl: String?,//挖券链接，显示领券是否自动打开。
    val userType: Int = 0, //用户类型 0 正常用户（默认） 1.官方用户
    val volume: Int = 0,//保证金封标识 0 正常用作者账号（默认） 1.超过30天未缴纳保证金封标识
    val taskId: Int?,//快速任务      仅作为广告使用 （快速任务id 用于跳转广告 taskId != null为广告）
    val adLinkAddress: String?,//广告链接地址 (小程序) （广告专用）
    val adLinkJumpMode: Int?,//广告跳转方式 1.网页 2.小程序  （广告专用）
    val behaviorTimeStr: String,//任务时间       (仅作为乖圈/任务搜款专用)
    val behaviorTime: Long?,//任务时间时间戳    （仅作为乖圈/任务搜款专用）
    val nickName: String?,//用户昵称           乖圈需要
    val logoUrl: String?,//用户战队logo       乖圈需要
    val followQuantity: Int?,//关注数           乖圈需要
    var followFlag: Int?,// 关注标记（1:是；0:否）  乖圈需要
    val beFollowUserId: Int?,//用户需要跳转到的用户id  乖圈需要
    val followUserId: Int?,//乖圈用户id           乖圈需要
    val contentQuantity: Int?,//总记录数           乖圈需要
    val alaActivityId: String?,// 活动id (小喇叭活动id，不为空跳转到 小喇叭内容页)
    val alaSelectedAdvertId: String?,// 小喇叭广告位id
    val alaActivityAdvertFlag: Int,// 是否有广告 (1.有)
    val alaSelectedAdvertImages: MutableList<String>?,//广告封面图  (每个地址都是可以拼出域名的地址了)，一个广告位多个 最多三个， 仅有一个广告位
    val alaSelectedAdvertModels: MutableList<AlaSelectedAdvertModels>?,//广告位 仅有一个广告位
    val labelId: List<Int>//标签id
) : Serializable {
    /**
     * 是否是点赞
     */
    val isLikeBool: Boolean get() = this.isLike != null && this.isLike == 1

    // Only posts with postType 1 get special handling. Every other type returns title unchanged,
    // which may be null.
    fun postTitleDesc(): String? {
        return if (postType == 1) {
            // When StringUtils.isEmpty(title) holds, a product post shows "" instead of title, so callers get a
            // non-null empty string in that case.
            if (StringUtils.isEmpty(title)) {
                ""
            } else {
                title
            }
        } else {
            title
        }
    }

    fun setLikeBool() {
        // Toggles the like state. A null isLike counts as not liked, so the first call always sets
        // it to 1.
        if (this.isLike == null || this.isLike != 1) {
            this.isLike = 1
            // likeCount moves together with isLike. If likeCount is null it stays null, so no
            // count is invented. For example, 4 becomes 5 on a like and goes back to 4 on the next
            // call.
            likeCount = likeCount?.plus(1)
        } else {
            this.isLike = 0
            // Any value of 1 is reset to 0. A count of 0 would drop to -1 here, because nothing
            // clamps it.
            likeCount = likeCount?.minus(1)
        }
    }

}
