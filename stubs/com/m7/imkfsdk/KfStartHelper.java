// Stand-in for the 7moor customer-service SDK (com.m7.imkfsdk): com.github.7moor-tech:7moor_visitorIm_sdk
// is not served, and the chat is a customer-service IM service. Opening a chat stores who asked for
// it and reports that the service is not available here.
package com.m7.imkfsdk;

import android.widget.Toast;

import com.moor.imkf.utils.YKFUtils;

public class KfStartHelper {

    private static final KfStartHelper INSTANCE = new KfStartHelper();

    private String accessId;
    private String userName;
    private String userId;

    public static KfStartHelper getInstance() {
        return INSTANCE;
    }

    /** Would log in to the 7moor server and open the chat screen: stores the visitor, tells the user. */
    public void initSdkChat(String accessId, String userName, String userId) {
        this.accessId = accessId;
        this.userName = userName;
        this.userId = userId;
        if (YKFUtils.getApplication() != null) {
            Toast.makeText(YKFUtils.getApplication(), "在线客服暂不可用", Toast.LENGTH_SHORT).show();
        }
    }

    public String getAccessId() {
        return accessId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }
}
