/*
 * Holds one nullable record per message kind; System here is this package's class.
 */
package com.garlanix.tg.parent.ui.conversation.model

class QueryLastMessageBean {
    var activity: Activitys? = null
    var interactiveMessage: InteractiveMessage? = null
    var notify: Notify? = null
    var system: System? = null

}
