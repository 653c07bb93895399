/*
 * Returns a span count of one for every adapter view passed in.
 */
package com.garlanix.tg.parent.ui.home.widget;

public final class HomeAdapterViewHelper {

    public static int getSpanCount(IAdapterViewHomeKe adapterView) {
        int spanCount = 1;

        return spanCount;
    }
}
