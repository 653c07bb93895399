/*
 * Serializable model of one knowledge article, its cover link and jump mode, plus a private
 * sold-out flag.
 */
package com.garlanix.tg.parent.ui.home.model

import java.io.Serializable

data class KnowledgeBean(
        val classification: String,
        val cover_photo: String,
        val id: Int,
        /**
         *   是否定为知识栏 1 -定.
         */
        val knowledge_column: Int,
        val post_title: String,
        val view_count: Int,
        /**
         * 热门内容 ？
         */
        val article_type: Int,
        /**
        封面链接地址
         */
        var cover_link_address: String?,
        /**
        封面链接跳转方式：1-app内部跳转;2-独立页面跳转（html等）
         */
        var cover_link_jump_mode: Int?

) : Serializable {
      /**
       * 是否已售罄：1 - 是；0 - 否
       */
      private var isSellOut: Int = 0

      /**
       * Only 1 counts as sold out; the flag sits outside the constructor, so data-class equals,
       * hashCode and copy ignore it.
       */
      fun isSellOutBool() =isSellOut==1
}
