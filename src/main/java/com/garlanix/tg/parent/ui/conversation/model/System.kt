/*
 * Message record like Activitys but without contentUrl or dateCreated and with an added pushState;
 * inside this package the name hides java.lang.System.
 */
package com.garlanix.tg.parent.ui.conversation.model

class System {
    var id: Long = 0
    var title: String? = null
    var content: String? = null
    var channel: Int = 0
    var textBody: String? = null
    var msgType: Int = 0
    var clientType: Int = 0
    var pushTime: Long = 0
    var pushState: Int = 0
    var buzzType: Int = 0
    var status: Int = 0
    var lastUpdated: Long = 0
    var pushTimeStr: String? = null
    var receiverModelList: List<ReceiverModelList>? = null
}
