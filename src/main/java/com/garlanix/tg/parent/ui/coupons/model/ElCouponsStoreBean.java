/*
 * An empty serializable type whose instances carry no fields or data.
 */
package com.garlanix.tg.parent.ui.coupons.model;

import java.io.Serializable;

public class ElCouponsStoreBean implements Serializable{
}
