package com.tencent.imsdk.ext.message;

/** Stand-in for Tencent IM SDK (TIM v3 ext API): points at one message (for revoke). */
public class TIMMessageLocator {
    private String msgId = "";

    public String getMsgId() {
        return msgId;
    }
}
