package com.garlanix.tg.parent.ui.newstore.bean

/**
 *Describe:商品评论列表
 */

data class AppraiseDetailsBean(
    val coverUrl: String,//封面地址
    val list: List<AppraiseData>,
    val offSet: Int,
    val page: Int,
    val pageCount: Int,//总页数
    val pageSize: Int,
    val queryTimeStamp: Int,
    val shareContent: String,
    val shareThumbnailImg: String,
    val shareTitle: String,
    val shareUrl: String,
    val total: Int,//总评论数
    val productName: String,//商品名称
    val productId: String,
    val shareWechatTitle: String,
    val shareFriendThumbnailImg: String,
)
