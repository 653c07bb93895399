/*
 * Checked Throwable carrying an API error message; HttpSubscribe passes one to onFailed, with an
 * empty message when the login has expired.
 */
package com.pelratro.soft.httplibrary.http;

/********************************************************************************
 * <pre>
 * 描     述： 携带接口错误信息的Throwable
 * </pre>
 *******************************************************************************/
public class ApiThrowable extends Throwable {

    public ApiThrowable(String message) {
        super(message);
    }

}
