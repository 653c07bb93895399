/*
 * Builds the course list's sort and filter bar: two text menus, sort by distance and then by
 * discount, plus an optional multi-page filter menu at the right end. initMenus creates the menus
 * in that order and registers each with the base class, whose menu-building steps call back into
 * the layout hooks overridden here for height, weight, colour and font size. Text menus colour
 * their labels through updateSelectUI, which also collects the label views into textViewList, and
 * performClickSort clicks views from that list by index.
 */
package com.garlanix.tg.parent.ui.store.widget.filter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.common.util.DensityUtils;

import com.garlanix.tg.parent.common.utils.ScreenUtils;
import com.garlanix.tg.parent.ui.course.bean.SortType;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页 课程 List筛选使用
 * 门店 课程筛选排序
 * 距离最近 优惠最高
 * 筛选
 */
public class HomeCourseFilterLayout extends CourseFilterLayout {

    public HomeCourseFilterLayout(Context context) {
        super(context);

    }

    public HomeCourseFilterLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);


    }

    @Override
    protected LinearLayout.LayoutParams generalMenuContainerLayoutParams() {
        // Container height is 58dp, the same value initMenu passes to setTopHeight.
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils.dp2px(mContext, 58));
    }

    @Override
    protected LinearLayout.LayoutParams generalOptionMenuLayoutParams() {
        // Width 0 with weight 1 lets the option menu fill the room left after the text menus, and
        // it keeps 15dp free on its right.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        params.rightMargin = DensityUtils.dpToPx(15);
        params.weight = 1;
        params.gravity = Gravity.RIGHT;
        return params;
    }

    @Override
    protected TextMenuView generalTextMenuView(SortType sortType) {
        // Only the distance sort passes true as the third constructor argument; the discount sort
        // passes false.
        boolean ascendingFirst = sortType == SortType.DISTANCE_NEW;
        TextMenuView menuView = new TextMenuView(mContext, sortType, ascendingFirst) {
            @Override
            protected void updateSelectUI(TextView view, boolean select) {
                // Each call adds the label view to textViewList, so the list's contents and order
                // follow the order in which labels get styled.
                textViewList.add(view);
                if (select) {
                    view.setTextColor(Color.parseColor("#FDB540"));
                } else {
                    view.setTextColor(Color.parseColor("#9A9A9A"));
                }
            }
        };
        return menuView;
    }

    /**
     * Filled only from updateSelectUI above; performClickSort reads it by position.
     */
    List<TextView> textViewList=new ArrayList<>();
    @Override
    protected int getMenuBackgroundColor() {
        return Color.parseColor("#FBFCFD");
    }

    @Override
    protected View getMenuView(IFilterMenuView menuView) {
        // Both menu kinds get 13sp text, but only the filter menu is wrapped before it is
        // returned.
        if (menuView instanceof TextMenuView) {
            ((TextMenuView) menuView).setFontSize(13);
        } else if (menuView instanceof MultiPageOptionMenuView) {
            ((MultiPageOptionMenuView) menuView).setFontSize(13);
            // The filter menu's view goes into a vertical wrapper, with wrap-content width and
            // right gravity, so it stays at the right edge.
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.RIGHT;
            View view = super.getMenuView(menuView);
            linearLayout.addView(view, layoutParams);

            return linearLayout;
        }
        return super.getMenuView(menuView);
    }
    @Override
    public void initMenu(boolean hasFilter) {
        super.initMenu(hasFilter);
        // Runs after the base setup so this 58 is the height that is finally set.
        setTopHeight(58);
    }

    @Override
    protected List<IFilterMenuView> initMenus(boolean hasFilter) {
        List<IFilterMenuView> allList = new ArrayList<>();

        // The order here fixes each sort menu's position in the menu list.
        SortType[] sortTypes = new SortType[]{
                SortType.DISTANCE_NEW,
                SortType.DISCOUNT_NEW

        };
        for (SortType sortType : sortTypes) {
            TextMenuView textMenuView = generalTextMenuView(sortType);
            addTextMenu(textMenuView, sortType);
            allList.add(textMenuView);
        }
        // The filter menu is created and added last, and only when hasFilter is true.
        if (hasFilter) {
            mOptionMenu = new MultiPageOptionMenuView(mContext);
            addOptionMenu(mOptionMenu);
            allList.add(mOptionMenu);
        }
        return allList;
    }



    /**
     * 点击门店列表筛选
     */
    public void performClickFilter() {
        // Does nothing when there is no filter menu or it has no filter view yet.
        if (mOptionMenu != null) {
            if (mOptionMenu.getFilterView() != null) {
                mOptionMenu.getFilterView().performClick();
            }
        }
    }
    public void performClickSort(int position) {
        // Throws IndexOutOfBoundsException when position is not below the number of views
        // collected in textViewList.
        textViewList.get(position).performClick();
    }

    public void setColorBg(int color) {
        getMenuContainer().setBackgroundColor(color);
    }
}
