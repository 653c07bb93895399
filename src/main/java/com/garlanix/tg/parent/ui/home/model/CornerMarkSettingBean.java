package com.garlanix.tg.parent.ui.home.model;

/**
 * Corner-mark (badge) settings answered by /search/shop/v3/get/corner-mark-setting; no field is read yet.
 */
public class CornerMarkSettingBean {
}
