package com.garlanix.tg.parent.ui.newstore.bean;


/**
 * 学校选定后通知搜索页关闭的事件
 */
public class SearchEventBean {
}
