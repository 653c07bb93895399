/*
 * Adapts a named quantity option with a unit code into a filter item, so a filter widget can list,
 * name and select it.
 */
package com.garlanix.tg.parent.ui.course.model;

import com.garlanix.tg.framework.widget.filter.IFilterItem;

public class ProductQuality implements IFilterItem {
    private String mName;
    private int mQuality;
    private String mUnitCode;
    private boolean mSelect;

    /**
     * Starts unselected by passing false to the four-argument constructor.
     */
    public ProductQuality(String name, int quality, String unitCode) {
        this(name, quality, unitCode, false);
    }

    public ProductQuality(String name, int quality, String unitCode, boolean select) {
        mName = name;
        mQuality = quality;
        mUnitCode = unitCode;
        mSelect = select;
    }

    /**
     * Enabled state is not stored: this always reports true and setEnabled keeps nothing, so every
     * item stays enabled.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {

    }

    /**
     * The filter id is the unit code, so two items with the same unit code share one id.
     */
    @Override
    public String getId() {
        return mUnitCode;
    }

    @Override
    public String getName() {
        return mName;
    }

    public int getQuality() {
        return mQuality;
    }

    public String getUnitCode() {
        return mUnitCode;
    }

    @Override
    public boolean isSelect() {
        return mSelect;
    }

    @Override
    public void setName(String name) {
        mName = name;
    }

    public void setQuality(int quality) {
        mQuality = quality;
    }

    @Override
    public void setSelect(boolean select) {
        mSelect = select;
    }

    public void setUnitCode(String unitCode) {
        mUnitCode = unitCode;
    }
}
