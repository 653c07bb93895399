package com.garlanix.tg.parent.ui.home.bean;

/**
 * Event asking the home screens to load their data again (posted after a login).
 */
public class RefreshBean {
}
