/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.garlanix.tg.parent.ui.order.model;

public class OnStartOrderListBean {
}
