/*
 * Plain response holder whose string code and message CommonCallBack reads to choose between
 * success and failure.
 */
package com.garlanix.tg.parent.common.base.http;

public class ComponentResponse<Response> {
    public String code = ""; //错误码
    public String message = ""; //错误信息
    public Response result; //结果

}
