/*
 * Holds one integer message-type constant as a static field of a final class.
 */
package com.garlanix.tg.parent.ui.conversation.constants;

public final class MsgExtType {

    public static final int MSG_TYPE_LIVE_INVITE = 120;
}
