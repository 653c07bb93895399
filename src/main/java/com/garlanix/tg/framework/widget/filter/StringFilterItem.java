/*
 * Filter item built from one string that serves as both its id and its name; it starts enabled and
 * unselected.
 */
package com.garlanix.tg.framework.widget.filter;

public class StringFilterItem implements IFilterItem {
    /**
     * Starts enabled, so a new item can be selected without calling setEnabled.
     */
    private boolean mEnabled = true;
    private boolean mSelected;
    private String mName;

    public StringFilterItem(String name) {
        mName = name;
    }

    @Override
    public String getId() {
        // The name doubles as the id, so two items with the same name share an id.
        return mName;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public boolean isEnabled() {
        return mEnabled;
    }

    @Override
    public boolean isSelect() {
        return mSelected;
    }

    @Override
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    @Override
    public void setName(String name) {
    }

    @Override
    public void setSelect(boolean select) {
        mSelected = select;
    }
}
