/*
 * Menu entry with an id, a display name and a settable selected flag.
 */
package com.garlanix.tg.parent.ui.store.widget.filter;

/**
 * 筛选菜单项接口
 */
public interface IFilterMenuItem {

    String getId();
    String getName();

    boolean isSelect();

    void setSelect(boolean select);

}
