/*
 * Holds the title, content text and web address of one share.
 */
package com.garlanix.tg.parent.ui.h5.model

data class Share(
    /**
     * 内容
     */
    val content: String,
    /**
     * 标题
     */
    val title: String,
    /**
     * 分享的网址
     */
    val url: String
)
