/*
 * Serializable named group of filter items that also carries a token and whether several items may
 * be selected at once.
 */
package com.garlanix.tg.framework.widget.filter;

import java.io.Serializable;
import java.util.List;

public interface IFilterCategory extends Serializable {
    /**
     * 浅拷贝Filter
     */
    IFilterCategory copy();

    List<IFilterItem> getFilterItems();

    String getLabel();

    String getToken();

    boolean isMultiSelect();

    void setFilterItems(List<IFilterItem> filterItems);

    void setLabel(String label);

    void setMultiSelect(boolean isMult);

    void setToken(String token);
}
