package com.garlanix.tg.parent.ui.conversation.utils;

import android.view.View;
import android.widget.TextView;

import com.garlanix.tg.parent.common.utils.PushSwitchPrefs;
import com.garlanix.tg.parent.ui.conversation.model.PushType;
import com.garlanix.tg.parent.ui.conversation.provider.PushConversationManager;

/**
 * Unread badge of the message centre: the unread pushes of the types whose notices are switched on.
 */
public class NotifyHelper {

    /**
     * Shows the badge when at least minCount messages are unread (with the number when the badge is
     * a TextView), plus extraCount messages counted by the caller; hides it otherwise.
     */
    public static void notifyAllowNotify(View badge, int minCount, int extraCount) {
        if (badge == null) {
            return;
        }
        long count = extraCount;
        for (PushType type : PushType.getMessagePushType()) {
            if (PushSwitchPrefs.isPushEnabled(type.getKey())) {
                count += PushConversationManager.getInstance().getOriginalUnReadMessageNum(type.getKey());
            }
        }
        if (count >= minCount && count > 0) {
            if (badge instanceof TextView) {
                ((TextView) badge).setText(count > 99 ? "99+" : String.valueOf(count));
            }
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
        }
    }
}
