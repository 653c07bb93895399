/*
 * Declares the callbacks a view implements to receive the results of group operations from the IM
 * SDK. Each method reports success as a boolean, most with an error or status message, and some
 * also carry the fetched data.
 */
package com.tencent.qcloud.im.view;

import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;

import java.util.List;

public interface GroupView {
    void setGroupList(boolean isSuccess, List<TIMGroupBaseInfo> infos);

    void modifyGroupNameFinished(boolean isSuccess, String errorMessage);

    void modifyNameCardFinished(boolean isSuccess, String errorMessage);

    void setGroupMembers(boolean isSuccess, String errorMessage, List<TIMGroupMemberInfo> items);

    /**
     * Delivers user profiles, separate from the member entries that setGroupMembers receives.
     */
    void setGroupMemberHeader(boolean isSuccess, String errorMessage, List<TIMUserProfile> items);

    void deleteGroupMemberFinished(boolean isSuccess, String errorMessage);

    void quitGroupFinished(boolean isSuccess, String errorMessage);

    void deleteGroupFinished(boolean isSuccess, String errorMessage);

    void createGroupFinished(boolean isSuccess, String message, String groupId);

    void selfInfoFinished(boolean isSuccess, String message, String nameCard);
}
