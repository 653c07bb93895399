/*
 * Adapts an IFilterType constant to the widget's IFilterItem so the filter UI can show and toggle
 * it. The id and name come straight from the wrapped constant. The selected and enabled flags are
 * held by this item, so each item has its own state even when it wraps the same constant as
 * another.
 */
package com.garlanix.tg.parent.ui.teacher.model;

import com.garlanix.tg.framework.widget.filter.IFilterItem;

public class TeacherFilterItem implements IFilterItem{
    private IFilterType mFilterType;
    private boolean mSelected;
    private boolean mEnabled;

    /**
     * A new item starts enabled and unselected. A null filterType is stored as given, and getId
     * and getName then throw.
     */
    public TeacherFilterItem(IFilterType filterType) {
        mEnabled=true;
        mFilterType = filterType;
    }

    public IFilterType getFilterType() {
        return mFilterType;
    }

    @Override
    public String getId() {
        return mFilterType.getId();
    }

    @Override
    public String getName() {
        return mFilterType.getName();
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
        mEnabled=enabled;
    }

    @Override
    public void setName(String name) {
    }

    @Override
    public void setSelect(boolean select) {
        mSelected=select;
    }
}
