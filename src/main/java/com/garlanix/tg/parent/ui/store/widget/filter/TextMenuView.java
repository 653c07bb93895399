/*
 * A text-only menu entry for one sort type: while it is selected, getFilterOption returns
 * {"sortType": its type}, and otherwise null. mSelect holds the state both before and after the
 * lazily built TextView exists, and getMenuView applies the stored state when it creates the view.
 * Selection is shown by text color and weight. There is no dropdown, and the change listener is
 * ignored.
 */
package com.garlanix.tg.parent.ui.store.widget.filter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.garlanix.tg.parent.ui.course.bean.SortType;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 文本
 */

public class TextMenuView implements IFilterMenuView{
    private Context mContext;
    private float mFontSize = 14;
    private SortType mSortType;
    private TextView mMenuView;
    private boolean mSelect;

    public TextMenuView(Context context, SortType type) {
        this(context, type, false);
    }

    /**
     * select sets the initial state, which is shown once getMenuView builds the view.
     */
    public TextMenuView(Context context, SortType type, boolean select) {
        mContext = context;
        mSortType = type;
        mSelect = select;
    }

    @Override
    public void close() {
        setSelect(false);
    }

    @Override
    public Map<String, String> getFilterOption() {
        if (mSelect) {
            Map<String, String> sortMap = new HashMap<>();
            sortMap.put("sortType", mSortType.getType());
            return sortMap;
        } else {
            return null;
        }

    }

    @Override
    public View getMenuView() {
        if (mMenuView == null) {
            mMenuView = new TextView(mContext);
            mMenuView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize);
            mMenuView.setText(mSortType.getName());
            mMenuView.setGravity(Gravity.CENTER);
            // Applies the state from the constructor or from an earlier setSelect to the new view.
            setSelect(mSelect);
        }
        return mMenuView;
    }

    @Override
    public String getToken() {
        return mSortType.getType();
    }

    @Override
    public boolean isShow() {
        return mSelect;
    }

    /**
     * The AI sort type is the one left selected after a reset; every other type is cleared.
     */
    @Override
    public void reset() {
        if (mSortType == SortType.AI) {
            setSelect(true);
        } else {
            setSelect(false);
        }
    }

    public void setFontSize(float fontSize) {
        mFontSize = fontSize;
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        if (mMenuView != null) {
            mMenuView.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void setSelect(boolean show) {
        // Records the state that isShow and getFilterOption read, then restyles the text.
        mSelect = show;
        updateSelectUI(mMenuView, show);
    }

    @Override
    public void setTag(int index) {
        if (mMenuView != null) {
            mMenuView.setTag(index);
        }
    }

    @Override
    public void show()  {
        setSelect(true);
    }

    /**
     * Selected text is bold and the darker opaque grey 0xFF333333; unselected text is normal
     * weight in 0xFF666666. The method is protected so a subclass can restyle.
     */
    protected void updateSelectUI(TextView menuView, boolean show) {
        if (show) {
            menuView.setTextColor(0xFF333333);
            menuView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            menuView.setTextColor(0xFF666666);
            menuView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    public View getMenuListView() {
        return null;
    }

    @Override
    public boolean isMutex() {
        return true;
    }

    @Override
    public void setFilterOptionChangeListener(IFilterOptionChangeListener filterOptionChangeListener) {

    }
}
