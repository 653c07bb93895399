// Stand-in for Tencent XG/TPNS push (com.tencent.android.tpush), not served here: a notification click.
package com.tencent.android.tpush;

public class XGPushClickedResult {
    private String title;
    private String content;
    private String customContent;
    private long actionType;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    public long getActionType() {
        return actionType;
    }
}
