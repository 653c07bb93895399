/*
 * Filter bar that does not open menus itself. Because the inherited click listener calls showMenu,
 * tapping a menu here only records its position and notifies an IShellClickListener. A caller can
 * check isValidPosition and read the position once with getShowMenuPosition, which resets it to
 * -1. A second read without a new tap therefore returns -1. Menu building and the other behaviour
 * come from StoreFilterLayout.
 */
package com.garlanix.tg.parent.ui.store.widget.filter;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;

public class StoreFilterShellLayout extends StoreFilterLayout {

    /**
     * The Constant INVALID_POSITION.
     */
    private  static final int INVALID_POSITION = -1; //无效位置

    /**
     * 壳点击回调
     */
    private IShellClickListener mShellClickListener;

    /**
     * The Position.
     * <p/>
     * 当前展示的菜单的位置
     */
    private int mPosition = INVALID_POSITION;

    public StoreFilterShellLayout(Context context) {
        super(context);
    }

    public StoreFilterShellLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShellClickListener(IShellClickListener l) {
        mShellClickListener = l;
    }




    /**
     * 壳打开Menu
     */
    @Override
    public void showMenu(int position) {
        // The position is stored before the listener runs, so onShellClick can already read it.
        mPosition = position;
        if (mShellClickListener != null) {
            mShellClickListener.onShellClick();
        }
    }

    /**
     * 获取当前Menu位置
     *
     * @return
     */
    public int getShowMenuPosition() {
        // Read-and-clear: the stored position is returned once, then reset to -1.
        int lastPosition = mPosition;
        mPosition = INVALID_POSITION;
        return lastPosition;
    }

    /**
     * 是否可用的数值
     *
     * @return boolean
     */
    public boolean isValidPosition() {
        // Returns false after getShowMenuPosition has been called, until the next tap.
        return mPosition != INVALID_POSITION;
    }


    public static interface IShellClickListener {

        /**
         * Shell click.
         * <p/>
         * 壳点击
         */
        void onShellClick();
    }
}
