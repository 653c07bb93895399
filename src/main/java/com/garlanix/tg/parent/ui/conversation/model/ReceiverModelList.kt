/*
 * One receiver's entry for a message: receiver id, read flag and timestamps.
 */
package com.garlanix.tg.parent.ui.conversation.model

class ReceiverModelList {
    var id: Long = 0
    var receiverId: Long = 0
    var readFlag: Int = 0
    var dateCreated: Long = 0
    var lastUpdated: Long = 0
}
