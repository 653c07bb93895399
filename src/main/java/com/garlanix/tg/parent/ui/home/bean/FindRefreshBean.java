/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.garlanix.tg.parent.ui.home.bean;

public class FindRefreshBean {
}
