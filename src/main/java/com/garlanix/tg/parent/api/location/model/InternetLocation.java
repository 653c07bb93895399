package com.garlanix.tg.parent.api.location.model;

/**
 * 从网络获取定位api返回的JSON
 * 如果status=0的话，表示为成功
 * 我们只需要解析成功后的JSON
 */
public class InternetLocation {
}
