package com.garlanix.tg.parent.ui.newstore.bean;

/**
 * Has no fields. It is used only as a marker type.
 */
public class HomeEventBean {
}
