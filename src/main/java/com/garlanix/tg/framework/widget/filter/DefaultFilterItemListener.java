/*
 * Accepts every click, so the view always goes on to select the item, and it ignores the select
 * events.
 */
package com.garlanix.tg.framework.widget.filter;

public class DefaultFilterItemListener implements OnFilterItemListener {
    @Override
    public boolean onItemClick(IFilterItem item) {
        return true;
    }

    @Override
    public void onItemSelect(IFilterItem item) {

    }
}
