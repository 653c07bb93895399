/*
 * The fields have no setters, so they can only be filled from outside, for example from JSON. Both
 * code checks read through getCode, so a missing code reads as 0, which counts as neither success
 * nor lost login.
 */
package com.pelratro.soft.httplibrary.bean;

/**
 * 接口返回的数据外壳（JSON 形式见 Result）。code 200 为成功，401 为登录失效。
 */
public class HttpResult<T> implements IHttpResult<T> {

    private boolean success;
    private String msg;
    /**
     * Boxed so an absent code can stay null; getCode maps null to 0.
     */
    private Integer code;
    private T result;

    @Override
    public T getResult() {
        return result;
    }

    @Override
    public boolean isCodeSucceed() {
        // Independent of isSuccess: this method checks code, while that one returns the success
        // field.
        return getCode() == 200;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    @Override
    public boolean isLoginInvalidate() {
        return getCode() == 401;
    }

    public int getCode() {
        return code == null ? 0 : code;
    }
}
