package com.garlanix.tg.parent.common.base.config;

/**
 * 常量；APP_URL 即 ApiConfig.APP_URL
 */
public class AppConstants extends ApiConfig {
}
