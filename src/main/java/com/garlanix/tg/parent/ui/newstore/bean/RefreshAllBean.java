/*
 * Holds no data: it declares no fields and no methods.
 */
package com.garlanix.tg.parent.ui.newstore.bean;

public class RefreshAllBean {
}
