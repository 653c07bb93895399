/*
 * Generic response wrapper: success flag, message, nullable boxed code, typed payload.
 */
package com.downloader;

public class HttpResult<T> {

    public boolean success;
    public String msg;
    public Integer code;
    public T result;
}
