/*
 * Unchecked marker error emitted when auto-login fails; HttpSubscribe then logs out.
 */
package com.pelratro.soft.httplibrary.http;

public class ReLoginFailedThrowable extends RuntimeException {
}
