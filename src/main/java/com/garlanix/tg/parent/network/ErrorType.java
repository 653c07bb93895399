package com.garlanix.tg.parent.network;

/**
 * Category of a failure; the factory methods set it and getErrorMessage only tests for CLIENT.
 */
public enum ErrorType {
    API/*业务错误*/, SERVER/*服务器错误*/, CLIENT/*客户端错误*/, SDK, FOURHUNDRED
}
