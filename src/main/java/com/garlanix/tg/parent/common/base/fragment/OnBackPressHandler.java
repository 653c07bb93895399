/*
 * Lets a component report whether it consumed a back press.
 */
package com.garlanix.tg.parent.common.base.fragment;

public interface OnBackPressHandler {
    boolean onBackPressHandle();
}
