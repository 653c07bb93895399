/*
 * An empty serializable type; its instances carry no data, so only their type distinguishes them.
 */
package com.garlanix.tg.parent.ui.coupons.model;

import java.io.Serializable;

public class CouponsEvent implements Serializable{
}
