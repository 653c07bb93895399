/*
 * Turns the home course filter bar into a shell: tapping a menu stores its position and calls a
 * listener, and no filter list opens here. The caller reads the stored position once with
 * getShowMenuPosition, which resets it to -1. update sets the menus' selection from an option map
 * whose "sortType" value is matched against each menu's token.
 */
package com.garlanix.tg.parent.ui.store.widget.filter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import java.util.Map;

public class HomeCourseFilterShellLayout extends HomeCourseFilterLayout {


    private int mPosition = INVALID_POSITION;

    private static final int INVALID_POSITION = -1;

    public HomeCourseFilterShellLayout(Context context) {
        super(context);
    }

    public HomeCourseFilterShellLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * 获取点击的位置，并重置为无效位置
     */
    public int getShowMenuPosition() {
        // Reads the position and then clears it, so a second call with no tap in between returns
        // -1.
        int position = mPosition;
        mPosition = INVALID_POSITION;
        return position;
    }

    /**
     * 判断点击的位置是否有效
     */
    public boolean isValidPosition() {
        return mPosition != INVALID_POSITION;
    }

    /**
     * 当用户点击菜单项的时候，不直接弹出对应筛选列表
     * 抛出回调进行解析解析在进行操作
     * 这里仅仅做状态替换操作
     * @param position
     */
    @Override
    public void showMenu(int position) {
        // The base showMenu is not called, so tapping a menu only records the position and
        // notifies the listener.
        mPosition = position;
        if (mShellClickListener!=null) {
            mShellClickListener.onShellClick();
        }
    }

    /**
     * 更新状态的操作
     * @param option
     */
    public void update(Map<String, String> option) {
        // A null or empty map leaves every menu's selection unchanged.
        if (option==null||option.isEmpty()) {
            return;
        }
        // A non-empty map without a "sortType" key gives null, which matches no menu below.
        String sortType = option.get("sortType");
        // Exactly the menus whose token equals the sortType are selected. All other menus, the
        // filter menu among them, are deselected.
        for (IFilterMenuView menuView : mAllFilterMenu) {
            if (sortType != null && sortType.equals(menuView.getToken())){
                menuView.setSelect(true);
            }else {
                menuView.setSelect(false);
            }

        }
    }




    /**
     * 回调监听
     */
    private IShellClickListener mShellClickListener;

    public void setShellClickListener(IShellClickListener shellClickListener) {
        this.mShellClickListener = shellClickListener;
    }

    /**
     * 点击回调
     */
    public interface IShellClickListener {
        void onShellClick();
    }
}
