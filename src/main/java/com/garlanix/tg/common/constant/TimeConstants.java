/*
 * Millisecond values of common time units; a count times a constant gives milliseconds, for
 * example 3 * HOUR = 10800000, and dividing converts back.
 */
package com.garlanix.tg.common.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 描述：定义一些单位的转换关系
 */
public class TimeConstants {
    public static final int MILLISECOND = 1;
    public static final int SECOND = 1000;
    public static final int MINUTE = 60000;
    public static final int HOUR = 3600000;
    public static final int DAY = 86400000;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Unit {}
}
