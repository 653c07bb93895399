/*
 * Base for each teacher filter tab. It lazily inflates the tab's label view, keeps the open/closed
 * flag in step with that view's selected state, and relays option changes and dismissal to
 * listeners set by the host. Subclasses supply the name, the panel view and the selected options.
 * They call notifyFilterChange after options change and dismiss to ask the host to close the
 * panel.
 */
package com.garlanix.tg.parent.ui.teacher.component;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garlanix.tg.parent.R;

public abstract class BaseTeacherOptionsFilter implements ITeacherOptionFilter {
    //上下文
    protected Context mContext;
    //是否展开
    protected boolean mShow;
    //过滤条件根布局view
    protected View mMenuView;
    protected TextView mTextMenuView;
    //过滤条件改变监听
    protected IFilterOptionsChangeListener mFilterOptionsChangeListener;

    //过滤条件关闭监听
    protected IFilterMenuDismissListener mDismissListener;

    //构造方法
    public BaseTeacherOptionsFilter(Context context) {
        this.mContext = context;

    }

    /**
     * Only notifies the listener; mShow and the selected state stay unchanged until the host calls
     * close.
     */
    public void dismiss() {
        if (mDismissListener != null) {
            mDismissListener.onFilterDismiss();
        }
    }

    /**
     * 关闭展开的过滤条件面板
     */
    @Override
    public void close() {
        mShow = false;

        // Before getMenuView has run there is no label view, so only the flag changes.
        if (mMenuView != null) {
            mMenuView.setSelected(false);
        }

    }

    @Override
    public View getMenuView() {
        if (mMenuView == null) {

            // Inflated once and cached, so the label is set from getFilterMenuName only on
            // creation; later changes go through updateMenuName.
            mMenuView = LayoutInflater.from(mContext).inflate(R.layout.teacher_filter_menu_view, null);

            mTextMenuView = (TextView) mMenuView.findViewById(R.id.filter_menu_name);

            mTextMenuView.setText(getFilterMenuName());

        }

        return mMenuView;

    }

    public boolean isShow() {
        return mShow;
    }

    /**
     * 处理过滤条件改变监听
     */
    public void notifyFilterChange() {
        if (mFilterOptionsChangeListener != null) {
            mFilterOptionsChangeListener.onFilterOptionsChange();
        }
    }

    /**
     * 过滤条件关闭时的监听
     */
    @Override
    public void setFilterMenuDismissListener(IFilterMenuDismissListener listener) {
        this.mDismissListener = listener;
    }


    /**
     * 过滤条件选项改变时的监听
     */
    @Override
    public void setFilterOptionsChangeListener(IFilterOptionsChangeListener filterOptionsChangeListener) {
        this.mFilterOptionsChangeListener = filterOptionsChangeListener;
    }

    /**
     * 展开过滤条件面板
     */
    public void show() {
        mShow = true;

        if (mMenuView != null) {
            mMenuView.setSelected(true);
        }
    }

    /**
     * 过滤条件改变时刷新文本
     */
    protected void updateMenuName() {
        // Both overloads do nothing until getMenuView has created the label.
        if (mTextMenuView != null) {
            mTextMenuView.setText(getFilterMenuName());
        }
    }

    @Override
    public void updateMenuName(String name) {
        Log.e("filter", "name:" + name);
        if (mTextMenuView != null) {
            mTextMenuView.setText(name);
        }
    }
}
