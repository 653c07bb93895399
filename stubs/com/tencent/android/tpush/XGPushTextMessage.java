// Stand-in for Tencent XG/TPNS push (com.tencent.android.tpush), not served here: a message's fields.
package com.tencent.android.tpush;

public class XGPushTextMessage {
    private String title;
    private String content;
    private String customContent;

    XGPushTextMessage(String title, String content, String customContent) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }
}
