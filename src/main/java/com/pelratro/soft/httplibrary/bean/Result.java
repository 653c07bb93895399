package com.pelratro.soft.httplibrary.bean;

// Envelope: {"success":true,"code":200,"msg":"..","message":"..","errorCode":0,"result":<T>}; failure: success false + code (401 = login lost); pages: result={"list":[..],"page":1,"pageCount":10,"pages":1,"total":0,"totalRow":0}
public class Result<T> extends HttpResult<T> {

    /**
     * These come from "message" and "errorCode". They are kept apart from msg and code in
     * HttpResult.
     */
    private String message;
    private int errorCode;

    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
