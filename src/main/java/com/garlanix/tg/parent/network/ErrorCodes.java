/*
 * Integer error codes that ErrorFactory stores in code-only ErrorResponse objects.
 */
package com.garlanix.tg.parent.network;

public class ErrorCodes {
    public static final int LOAD_ERROR = 11110;
    public static final int REFRESH_ERROR = 11113;
    public static final int SERVER_ERROR = 11114;
    public static final int NETWORK_ERROR = 11115;

}
