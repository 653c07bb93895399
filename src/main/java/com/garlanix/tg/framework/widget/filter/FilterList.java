/*
 * Plain serializable filter category that holds its item list, multi-select flag, type, label and
 * token. copy builds a new instance with the type, label, token and flag but does not set an item
 * list, so the caller supplies one through setFilterItems.
 */
package com.garlanix.tg.framework.widget.filter;

import java.util.List;

public class FilterList implements IFilterCategory {
    private List<IFilterItem> mFilterItems;
    private boolean mMultiSelect;
    private String mType;
    private String mLabel;
    private String mToken;

    @Override
    public IFilterCategory copy() {
        // The item list is not carried over, so the copy's getFilterItems returns null until it is
        // set.
        FilterList filter = new FilterList();
        filter.setType(mType);
        filter.setLabel(mLabel);
        filter.setToken(mToken);
        filter.setMultiSelect(mMultiSelect);
        return filter;
    }

    @Override
    public List<IFilterItem> getFilterItems() {
        return mFilterItems;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public String getToken() {
        return mToken;
    }

    public String getType() {
        return mType;
    }

    @Override
    public boolean isMultiSelect() {
        return mMultiSelect;
    }

    @Override
    public void setFilterItems(List<IFilterItem> filterItems) {
        mFilterItems = filterItems;
    }

    @Override
    public void setLabel(String label) {
        mLabel = label;

    }

    @Override
    public void setMultiSelect(boolean multiSelect) {
        mMultiSelect = multiSelect;
    }

    @Override
    public void setToken(String token) {
        mToken = token;
    }

    public void setType(String type) {
        mType = type;
    }

    @Override
    public String toString() {
        // The token is not included in this text.
        return "FilterList{" + "mMultiSelect=" + mMultiSelect + ", mFilterItems=" + mFilterItems + ", mType='" + mType + '\'' + ", mLabel='" + mLabel + '\'' + '}';
    }
}
