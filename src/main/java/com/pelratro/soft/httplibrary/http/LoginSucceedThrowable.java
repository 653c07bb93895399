/*
 * Unchecked marker error that AutoLoginOperator emits after an auto-login succeeds.
 */
package com.pelratro.soft.httplibrary.http;

public class LoginSucceedThrowable extends RuntimeException {
}
