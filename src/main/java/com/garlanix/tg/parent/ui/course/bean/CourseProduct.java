/*
 * Adapts a ProductTypeCode into an IFilterItem so a filter widget can list it. The id and name
 * come from the wrapped code, isEnabled always returns true, and only the selection flag is stored
 * here.
 */
package com.garlanix.tg.parent.ui.course.bean;

import com.garlanix.tg.framework.widget.filter.IFilterItem;
import com.garlanix.tg.parent.enums.ProductTypeCode;

public class CourseProduct implements IFilterItem {
    private ProductTypeCode mProductType;
    /**
     * transient keeps the UI selection state out of Gson output and Java serialization.
     */
    private transient boolean mSelect;

    /**
     * A null argument is accepted here but makes getId and getName throw NullPointerException
     * later.
     */
    public CourseProduct(ProductTypeCode productType) {
        mProductType = productType;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getId() {
        return mProductType.getStringCode();
    }

    @Override
    public String getName() {
        return mProductType.getName();
    }

    @Override
    public boolean isSelect() {
        return mSelect;
    }

    /**
     * Ignores its argument, so isEnabled keeps returning true.
     */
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
