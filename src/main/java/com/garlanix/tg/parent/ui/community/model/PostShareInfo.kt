/*
 * Mutable share payload: title, description, image, link and a nullable wechatType.
 */
package com.garlanix.tg.parent.ui.community.model

class PostShareInfo {
    var desc: String? = null
    var img: String? = null
    var title: String? = null
    var url: String? = null
    var wechatType: Int? = null
}
