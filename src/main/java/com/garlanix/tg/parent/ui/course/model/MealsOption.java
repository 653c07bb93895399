/*
 * Filter entry for a meal choice, with a name, a code and an optional price. The code serves as
 * the filter id and the name as the label. The item is always enabled, and only selection and
 * price can change after construction.
 */
package com.garlanix.tg.parent.ui.course.model;

import com.garlanix.tg.framework.widget.filter.IFilterItem;

public class MealsOption implements IFilterItem {
    private String mName;
    private String mCode;
    private boolean mSelect;
    /**
     * Stays null until setPrice is called.
     */
    private String mPrice;

    public MealsOption(String name,String code){
        mName = name;
        mCode = code;
    }

    @Override
    public String getId(){
        return mCode;
    }

    @Override
    public String getName(){
        return mName;
    }

    public String getPrice() {
        return mPrice;
    }

    @Override
    public boolean isEnabled() {
        // Fixed at true; setEnabled below stores nothing.
        return true;
    }

    @Override
    public boolean isSelect() {
       return mSelect;
    }

    @Override
    public void setEnabled(boolean enable) {

    }

    @Override
    public void setName(String name) {

    }

    public void setPrice(String price) {
        mPrice = price;
    }

    @Override
    public void setSelect(boolean select) {
        mSelect = select;
    }
}
