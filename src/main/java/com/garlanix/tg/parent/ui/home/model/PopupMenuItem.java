/*
 * Holds one popup-menu entry: a title string and an int action code, both set only in the
 * constructor and read through getters.
 */
package com.garlanix.tg.parent.ui.home.model;

public class PopupMenuItem {

    private String mTitle;
    private int mAction;

    public static final int ITEM_MENU_SCAN = 1;
    public static final int ITEM_MENU_MESSAGE = 2;// 消息列表

    public PopupMenuItem(String title, int action) {
        mTitle = title;
        mAction = action;
    }

    public int getAction() {
        return mAction;
    }

    public String getTitle() {
        return mTitle;
    }

}
