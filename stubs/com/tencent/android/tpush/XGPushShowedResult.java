// Stand-in for Tencent XG/TPNS push (com.tencent.android.tpush), not served here: a message's fields.
package com.tencent.android.tpush;

public class XGPushShowedResult {
    private String title;
    private String content;
    private String customContent;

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
