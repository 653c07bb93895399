/*
 * Row contract for the popup list: each row displays the text returned by getTitle.
 */
package com.garlanix.tg.parent.common.widget.popup;

public interface IAdapterItem {
    CharSequence getTitle();
}
