/*
 * Callback a filter fires from dismiss so the host can close the panel.
 */
package com.garlanix.tg.parent.ui.teacher.component;

public interface IFilterMenuDismissListener {
    //过滤条件关闭
    void onFilterDismiss();
}
