package com.garlanix.tg.parent.ui.home.model

import java.io.Serializable

/**
 * Implements Serializable, so every field type must stay serializable; fields are immutable and
 * non-null, so missing values fail construction.
 */
data class DiscoverIndexSettingModel(
    /**
     * columnType:0、文章 1、商品 ,2、课程 ,3、话题 ,4、流浪刊 ,5、专题, 6、家庭树, 7、体验营, 8、故事
     */
    val columnType: Int,
    /**
     * 显示列表 id
     */
    val id: Int,
    /**
     * 是否被选中
     */
    val showFlag: Int,
    val showNum: Int,
    /**
     * showType:1、推荐 ,2、最新 ,3、关注(自定义评论、自定义视频显示类型)
     */
    val showType: Int,
    /**
     * 显示排列 1 2 3 4 5 6 自然数序列
     */
    val sort: Int,
    /**
     * sortStyle:2、按热度 ,3、按时间(兼容老版本自定义文章专题模式)
     */
    val sortStyle: Int,
    /**
     * style:样式: 0,显示单图 , 1,显示换一换,2显示列表
     */
    val style: Int,
    val title: String
): Serializable
