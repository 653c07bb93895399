package com.garlanix.tg.parent.ui.home.bean

/**
 * 个人主页刷新
 * */
class MyHomepageRefreshBean
