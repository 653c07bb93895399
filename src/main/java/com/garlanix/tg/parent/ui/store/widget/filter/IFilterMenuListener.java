/*
 * Callback interface declaring only a single dismiss notification.
 */
package com.garlanix.tg.parent.ui.store.widget.filter;

public interface IFilterMenuListener {

    void dismiss();

}
