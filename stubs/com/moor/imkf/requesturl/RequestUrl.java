// Stand-in for the 7moor customer-service SDK (com.moor.imkf): which 7moor server the chat would
// use; only stored here.
package com.moor.imkf.requesturl;

public class RequestUrl {

    public static final int ALIYUN_REQUEST = 0;
    public static final int TENCENT_REQUEST = 1;

    private static int requestBasic = ALIYUN_REQUEST;

    public static void setRequestBasic(int type) {
        requestBasic = type;
    }

    public static int getRequestBasic() {
        return requestBasic;
    }
}
