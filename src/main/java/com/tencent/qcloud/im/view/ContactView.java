/*
 * Callbacks reporting outcomes of loading contacts, setting a remark and deleting a contact, each
 * with a success flag.
 */
package com.tencent.qcloud.im.view;

import com.tencent.imsdk.TIMUserProfile;

import java.util.List;

public interface ContactView {
    void setContactList(boolean isSuccess, List<TIMUserProfile> items);

    void setContactRemark(boolean isSuccess, String errorMessage);

    void deleteContactFinished(boolean isSuccess, String errorMessage);
}
