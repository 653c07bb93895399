/*
 * Holds the single switch that gates LogUtil's error, stack-trace and info output.
 */
package com.ksyun.media.player.log;

public class LogConfig
{
    public static final boolean enabled = true;
}
