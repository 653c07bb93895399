/*
 * Returns a reference unchanged so a null check can wrap an assignment; null throws with the given
 * message.
 */
package com.pelratro.soft.httplibrary.util;

public class CheckUtils {

    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }
}
