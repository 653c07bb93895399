/*
 * Contract for a parsed response: a payload, a message, and separate flags for success, code
 * success and expired login.
 */
package com.pelratro.soft.httplibrary.bean;

public interface IHttpResult<T> {

    /**
     * 返回数据属性
     */
    T getResult();

    /**
     * 返回是否成功
     */
    boolean isCodeSucceed();

    /**
     * 返回消息
     */
    String getMsg();

    /**
     * 返回数据状态
     */
    boolean isSuccess();

    /**
     * 登录信息是否失效
     */
    boolean isLoginInvalidate();
}
