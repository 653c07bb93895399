/*
 * Mutable message record whose fields mirror Activitys and InteractiveMessage, including a
 * nullable list of ReceiverModelList entries carrying per-receiver read flags.
 */
package com.garlanix.tg.parent.ui.conversation.model

class Notify {
    var id: Long = 0
    var title: String? = null
    var content: String? = null
    var channel: Int = 0
    var textBody: String? = null
    var msgType: Int = 0
    var clientType: Int = 0
    var pushTime: Long = 0
    var buzzType: Int = 0
    var contentUrl: String? = null
    var status: Int = 0
    var dateCreated: Long = 0
    var lastUpdated: Long = 0
    var pushTimeStr: String? = null
    var receiverModelList: List<ReceiverModelList>? = null
}
