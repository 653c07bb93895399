/*
 * Static helper that returns the constant first page index 1, whatever view is passed.
 */
package com.garlanix.tg.parent.common.base.view;

final public class AdapterViewUtils {
    public static int getFirstPageIndex(IAdapterView view) {
        return 1;
    }
}
