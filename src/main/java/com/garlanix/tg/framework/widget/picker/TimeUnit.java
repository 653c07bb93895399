package com.garlanix.tg.framework.widget.picker;

/**
 * Description:时间单位
 */
public enum TimeUnit {
    /**
     * 年
     */
    YEAR,
    /**
     * 月
     */
    MONTH,
    /**
     * 日
     */
    DAY,
    /**
     * 时
     */
    HOUR,
    /**
     * 分钟
     */
    MINUTE,
    /**
     * 秒
     */
    SECONDS
}
