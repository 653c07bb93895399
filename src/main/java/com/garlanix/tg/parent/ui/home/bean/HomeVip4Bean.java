/*
 * Has no fields or methods; only its type distinguishes its instances.
 */
package com.garlanix.tg.parent.ui.home.bean;

public class HomeVip4Bean {
}
