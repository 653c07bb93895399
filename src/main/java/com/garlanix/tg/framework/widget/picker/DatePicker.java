package com.garlanix.tg.framework.widget.picker;

/**
 * Description:选择器
 */
public enum DatePicker {

    /**
     * 选择年月日
     */
    Y_M_D
}
