// Stand-in for Aliyun number authentication (com.mobile.auth.gatewayauth.model.TokenRet), not
// published to Maven: the JSON result handed to TokenResultListener.
package com.mobile.auth.gatewayauth.model;

import com.google.gson.Gson;

public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public static TokenRet fromJson(String json) {
        return new Gson().fromJson(json, TokenRet.class);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
