/*
 * Callbacks for a conversation list screen, which receives the full list, single incoming
 * messages, removals by identifier, group info updates and user profiles with a success flag.
 */
package com.tencent.qcloud.im.view;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.group.TIMGroupCacheInfo;

import java.util.List;

public interface ConversationView {
    void updateMessage(TIMMessage message);

    void setConversationList(List<TIMConversation> conversationList);

    void removeConversation(String identify);

    void refresh();

    void updateFriendshipMessage();

    void setUsersProfile(boolean isSuccess, List<TIMUserProfile> hasFaceProfileList);

    void updateGroupInfo(TIMGroupCacheInfo info);
}
