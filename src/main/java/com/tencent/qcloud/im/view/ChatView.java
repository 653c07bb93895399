/*
 * Callback contract for a chat screen: the implementer receives single or batched messages,
 * revocations, send results, the receiver's profile and a saved draft, and exposes text, image,
 * file and voice-recording send actions.
 */
package com.tencent.qcloud.im.view;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.List;

public interface ChatView {
    void showMessage(TIMMessage message);

    void showMessage(List<TIMMessage> message);

    void showRevokeMessage(TIMMessageLocator locator);

    void clearAllMessage();

    void onSendMessageSuccess(TIMMessage message);

    /**
     * Failure callback carries the error code and description along with the message that could
     * not be sent.
     */
    void onSendMessageFail(int code, String desc, TIMMessage message);

    void setReceiverUserProfile(boolean isSucc, TIMUserProfile userProfile);

    void showDraft(TIMMessageDraft draft);

    void sendPhoto();

    void sendImage();

    void sendText();

    void sendFile();

    void sending();

    void startSendVoice();

    void endSendVoice();

    void cancelSendVoice();

    void showToast(String text);
}
