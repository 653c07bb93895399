/*
 * Wraps a reply that carries a numeric status, a message and a generic result of type T, and
 * decides success from the status alone.
 */
package com.garlanix.tg.parent.api.location.model;

import com.google.gson.annotations.SerializedName;

/**
 * 腾讯api结果封装
 */
public class TencentHttpResult<T> {
    @SerializedName("status")
    private Integer mStatus;
    @SerializedName("message")
    private String mMsg;
    @SerializedName("result")
    private T mResult;

    public String getMsg() {
        return mMsg;
    }

    public T getResult() {
        return mResult;
    }

    public Integer getStatus() {
        return mStatus;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public void setResult(T result) {
        mResult = result;
    }

    public void setStatus(Integer status) {
        mStatus = status;
    }

    /**
     * Checks for null before comparing, so a missing status gives false instead of an unboxing
     * exception; status 0 gives true, while 1 or null gives false.
     */
    public boolean isSuccess() {
        return mStatus != null && mStatus == 0;
    }
}
