/*
 * Builds a vertical filter bar. initMenu rebuilds a 48 dp white horizontal container holding one
 * equal-width FilterMenuView for each non-null IFilterMenu, followed by a half-dp grey underline.
 * Tapping a menu passes its index tag to showMenu, which toggles that menu, closes the others, and
 * shows or dismisses one shared FilterPopupWindow holding that menu's list view, cached by
 * position. The layout listens to both the popup and each menu view: it forwards name changes to
 * an observer listener, and dismiss closes every menu and the popup. getAllSelectFilter and reset
 * gather or clear selections across all menus.
 */
package com.garlanix.tg.parent.ui.store.widget.filter;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.common.util.DensityUtils;
import com.garlanix.tg.parent.ui.store.model.StoreFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * store筛选选项layout
 */
public class StoreFilterLayout extends LinearLayout implements IFilterMenuListener,
        FilterMenuView.IFilterMenuChangeListener {
    private static final String TAG = StoreFilterLayout.class.getSimpleName();

    private Context mContext;

    private LinearLayout mMenuContainer;

    private List<IFilterMenu> mFilterMenuList;

    private LinearLayout.LayoutParams mMenuLayoutParams;//每个menu的Layout

    private LinearLayout.LayoutParams mDividerParams;//菜单间分隔线Layout

    /**
     * Receives name changes forwarded from each menu; while it is null those changes are dropped.
     */
    private FilterMenuView.IFilterMenuChangeListener mObserverFilterChangeListener;

    /**
     * Menu views in index order; a view's tag equals its position here, which showMenu and
     * updateMenuName rely on.
     */
    private List<FilterMenuView> mAllFilterMenu;

    /**
     * Caches each menu's list view by position. It is cleared in initMenu, so after a rebuild a
     * position shows the new menu's view.
     */
    private Map<Integer, View> mFilterMenuMap = new HashMap<>();

    /**
     * Created on the first showExpandView and reused afterwards.
     */
    private FilterPopupWindow mFilterPopupWindow;

    public StoreFilterLayout(Context context) {
        super(context);
        init(context);
    }

    public StoreFilterLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        // Vertical orientation puts the menu container above the underline added after it.
        setOrientation(VERTICAL);
    }

    /**
     * 初始化Menu
     *
     * @param filters
     */
    public void initMenu(List<IFilterMenu> filters) {
        // Null or empty input returns early and leaves the current menus in place.
        if (null == filters || filters.isEmpty()) {
            return;
        }
        // The container is reset first, which also clears mAllFilterMenu, and the list-view cache
        // is cleared too, so no stale view is shown for a reused position.
        initMenuContainer();
        mFilterMenuMap.clear();
        if (mFilterMenuList == null) {
            mFilterMenuList = new ArrayList<>();
        } else {
            mFilterMenuList.clear();
        }

        // Null entries are skipped, so indices stay contiguous, e.g. [A, null, B] gives A index 0
        // and B index 1.
        for (IFilterMenu filterMenu : filters) {
            if (filterMenu != null) {
                mFilterMenuList.add(filterMenu);
            }
        }
        for (int i = 0; i < mFilterMenuList.size(); i++) {
            FilterMenuView menuView = createMenu(i, mFilterMenuList.get(i));
            mAllFilterMenu.add(menuView);
            mMenuContainer.addView(menuView, mMenuLayoutParams);
        }
        addUnderLine();
    }

    public void setObserverFilterChangeListener(FilterMenuView.IFilterMenuChangeListener mObserverFilterChangeListener) {
        this.mObserverFilterChangeListener = mObserverFilterChangeListener;
    }

    private void addUnderLine() {
        View view=new View(mContext);

        // The line is 0.5 dp tall, converted to pixels for the device.
        LayoutParams lp=new LayoutParams(LayoutParams.MATCH_PARENT,DensityUtils.dip2px(mContext,0.5f));
        view.setBackgroundColor(Color.parseColor("#F4F4F4"));
        view.setLayoutParams(lp);
        addView(view);
    }

    private void initFilterWindow() {
        // The listener is set only when the window is first created.
        if (mFilterPopupWindow == null) {
            mFilterPopupWindow = new FilterPopupWindow(mContext);
            mFilterPopupWindow.setFilterMenuListener(this);
        }
    }

    private void initMenuContainer() {
        // Also removes the container itself, so the container is added back here on every call.
        this.removeAllViews();
        // The container is built once and then reused on each rebuild.
        if (mMenuContainer == null) {
            mMenuContainer = new LinearLayout(mContext);
            mMenuContainer.setOrientation(LinearLayout.HORIZONTAL);
          mMenuContainer.setLayoutParams( new LayoutParams(LayoutParams.MATCH_PARENT,
                  DensityUtils.dip2px(mContext,48)));
          mMenuContainer.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        this.addView(mMenuContainer);
        // Removes the previous menu views from the reused container before new ones are added.
        if (mMenuContainer.getChildCount() > 0) {
            mMenuContainer.removeAllViews();
        }

        // Width 0 with weight 1 gives each menu an equal share, e.g. three menus each take a third
        // of the bar.
        if (mMenuLayoutParams == null) {
            mMenuLayoutParams = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            mMenuLayoutParams.weight = 1;
        }

        if (mDividerParams == null) {//菜单间隔线
            // Divider params are 1 px wide, with 12 dp top and bottom margins.
            mDividerParams = new LinearLayout.LayoutParams(1,
                    LayoutParams.MATCH_PARENT);
            mDividerParams.topMargin= DensityUtils.dip2px(mContext,12);
            mDividerParams.bottomMargin=DensityUtils.dip2px(mContext,12);
        }

        if (mAllFilterMenu == null) {
            mAllFilterMenu = new ArrayList<>();
        } else {
            mAllFilterMenu.clear();
        }
    }

    private FilterMenuView createMenu(int index, IFilterMenu filterMenu) {
        FilterMenuView menuView = new FilterMenuView(mContext);
        menuView.setFilterMenuName(filterMenu.getFilterName());
        // The layout passes itself for both listener arguments of the menu view.
        menuView.initMenu(index, filterMenu.getFilterMenuItems(), this, this);
        // The tag carries the index that the click listener reads back.
        menuView.setTag(index);
        menuView.setOnClickListener(mMenuOnClickListener);
        return menuView;
    }

    /**
     * 菜单点击事件
     */
    private OnClickListener mMenuOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Views whose tag is not an Integer are ignored.
            if (v.getTag() instanceof Integer) {
                int index = (int) v.getTag();
                showMenu(index);
            }
        }
    };

    /**
     * Toggles the menu at index and closes all others. E.g. with menu 1 open, tapping 2 closes 1
     * and shows 2's list in the popup, and tapping 2 again closes it and dismisses the popup. An
     * index outside the list closes every menu and leaves the popup alone.
     */
    public void showMenu(int index) {
        if (mAllFilterMenu != null) {
            for (int i = 0; i < mAllFilterMenu.size(); i++) {
                if (index == i) {
                    if (mAllFilterMenu.get(i).isShow()) {
                        mAllFilterMenu.get(i).close();
                        hideExpandView();
                    } else {
                        mAllFilterMenu.get(i).show();
                        showExpandView(i);
                    }
                } else {
                    mAllFilterMenu.get(i).close();
                }
            }
        }
    }

    private void hideExpandView() {
        if (mFilterPopupWindow != null) {
            mFilterPopupWindow.dismiss();
        }
    }


    public void showExpandView(int position) {
        if (null == mFilterPopupWindow) {
            initFilterWindow();
        }
        // A null list view is also stored, so the next show asks the menu again, and nothing is
        // shown until it returns a view. An uncached position outside mAllFilterMenu throws
        // IndexOutOfBoundsException.
        View menuView = mFilterMenuMap.get(position);
        if (null == menuView) {
            menuView = mAllFilterMenu.get(position).getMenuListView();
            mFilterMenuMap.put(position, menuView);
        }
        if (menuView != null) {
            mFilterPopupWindow.showFilterMenu(StoreFilterLayout.this, menuView);
        }
    }

    @Override
    public void dismiss() {
        if (mAllFilterMenu != null) {
            for (FilterMenuView menuView : mAllFilterMenu) {
                menuView.close();
            }
        }
        if (mFilterPopupWindow != null) {
            mFilterPopupWindow.dismiss();
        }
    }

    @Override
    public void onFilterNameChange(int index, String filterName) {
        if (mObserverFilterChangeListener != null) {
            mObserverFilterChangeListener.onFilterNameChange(index, filterName);
        }
    }

    public void updateMenuName(int index, String filterName) {
        if (mAllFilterMenu != null) {
            // The loop acts as a bounds check: an index outside 0..size-1 changes nothing.
            for (int i = 0; i < mAllFilterMenu.size(); i++) {
                if (i == index) {
                    mAllFilterMenu.get(index).setFilterName(filterName);
                    break ;
                }
            }
        }
    }

    public List<StoreFilter> getAllSelectFilter(){
        // Selections are concatenated in menu order; before initMenu the result is an empty list.
        List<StoreFilter>  allSelectFilters = new ArrayList<>();
        if(mAllFilterMenu != null){
            for(FilterMenuView menuView : mAllFilterMenu){
                allSelectFilters.addAll(menuView.getSelectFilterMenu());
            }
        }
        return allSelectFilters;
    }

    public void reset(){
        if(mAllFilterMenu != null){
            for(FilterMenuView menuView : mAllFilterMenu){
                menuView.reset();
            }
        }
    }
}
