package com.garlanix.tg.parent.ui.course.bean;

import com.garlanix.tg.framework.widget.filter.IFilterItem;

/**
 * Adapts a MealType to a filter item; a null MealType makes getId and getName throw.
 */
public class MealProduct implements IFilterItem {
    /**
     * Transient so the selection flag is never serialized.
     */
    private transient boolean mSelect;
    private MealType mMealType;

    public MealProduct(MealType productType) {
        mMealType = productType;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getId() {
        return mMealType.getId();
    }

    @Override
    public String getName() {
        return mMealType.getName();
    }

    @Override
    public boolean isSelect() {
        return mSelect;
    }

    @Override
    public void setEnabled(boolean enabled) {

    }

    @Override
    public void setName(String name) {
    }

    @Override
    public void setSelect(boolean select) {
        mSelect = select;
    }
}
