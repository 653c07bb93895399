/*
 * Adapts a child record to IFilterItem, so children can be listed in a filter. Only the selection
 * flag is stored here; the id and label come from the wrapped record. The item always reports
 * itself enabled.
 */
package com.garlanix.tg.parent.ui.course.model;

import com.garlanix.tg.framework.widget.filter.IFilterItem;
import com.garlanix.tg.parent.ui.child.model.BaseChildInfo;

public class FilterChildInfo implements IFilterItem{
    private BaseChildInfo mChildInfo;
    /**
     * Transient, so the selection is lost when the item is serialized.
     */
    private transient boolean mSelect;

    public FilterChildInfo(BaseChildInfo childInfo){
        mChildInfo = childInfo;
    }

    public BaseChildInfo getChildInfo(){
        return mChildInfo;
    }

    @Override
    public String getId(){
        // Reads straight from the wrapped record, so this throws if the child info is null.
        return mChildInfo.getChildId();
    }

    @Override
    public String getName(){
        return mChildInfo.getChildName();
    }

    @Override
    public boolean isEnabled(){
        // Always enabled; setEnabled below stores nothing, so the filter can never disable a
        // child.
        return true;
    }

    @Override
    public boolean isSelect(){
        return mSelect;
    }

    @Override
    public void setEnabled(boolean enable){}

    public void setChildInfo(BaseChildInfo childInfo){
        mChildInfo = childInfo;
    }

    @Override
    public void setName(String name){

    }

    @Override
    public void setSelect(boolean select){
        mSelect = select;
    }
}
