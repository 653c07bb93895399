/*
 * Builds a filter bar: a vertical layout holding one horizontal row of equal-width menu views, by
 * default two sort menus and an optional paged option menu, and routes their clicks. A click on a
 * menu passes through an optional interceptor to showMenu. showMenu keeps the mutex sort menus
 * mutually exclusive and toggles the other menus together with a shared FilterPopupWindow, which
 * shows their list views cached per position. The popup is created on the first expand and calls
 * back into dismiss, while option changes from menus close the popup and are forwarded to an
 * outside listener. initMenu must run before the other menu methods have any menus to work on.
 */
package com.garlanix.tg.parent.ui.store.widget.filter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;


import app.common.util.DensityUtils;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.ui.course.bean.SortType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseFilterLayout extends LinearLayout implements IFilterOptionChangeListener, IFilterMenuListener {
    private LinearLayout mMenuContainer;
    protected Context mContext;
    /**
     * Menus in row order; each menu's index here is also its view tag and the position passed to
     * showMenu and showExpandView.
     */
    protected List<IFilterMenuView> mAllFilterMenu;
    /**
     * Caches each menu's list view by position so getMenuListView is called once per position; the
     * cache is cleared when initMenu rebuilds the menus.
     */
    private Map<Integer, View> mFilterMenuMap = new HashMap();
    /**
     * Set only when initMenus builds the paged option menu; a later rebuild without it leaves the
     * previous instance here.
     */
    protected MultiPageOptionMenuView mOptionMenu;
    /**
     * Created on the first expand by initFilterWindow and kept for the life of this layout, so it
     * keeps the top height it was built with.
     */
    private FilterPopupWindow mFilterPopupWindow;
    private IFilterOptionChangeListener mFilterOptionChangeListener;
    /**
     * Passed to the popup only when the popup is created; changes made after the first expand do
     * not reach it.
     */
    private float mTopHeight;

    private OnMenuItemClickListener mOnMenuItemClickListener;

    public CourseFilterLayout(Context context) {
        super(context);
        init(context);
    }

    public CourseFilterLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void addUnderLine() {
        View view = new View(mContext);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(0.5f));
        view.setBackgroundColor(Color.parseColor("#F4F4F4"));
        view.setLayoutParams(layoutParams);
        addView(view);
    }

    private void hideExpandView() {
        if (mFilterPopupWindow != null) {
            mFilterPopupWindow.dismiss();
        }
    }


    /**
     * Both constructors end here; no menus exist until initMenu is called.
     */
    private void init(Context context) {
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Registers this layout as the popup's menu listener, so the popup calls dismiss below once
     * its hide animation ends.
     */
    private void initFilterWindow() {
        if (mFilterPopupWindow == null) {
            mFilterPopupWindow = new FilterPopupWindow(mContext, mTopHeight);
            mFilterPopupWindow.setFilterMenuListener(this);
        }
    }

    private void initMenuContainer() {
        // Clears every child of this layout, so mMenuContainer is detached here too and is
        // re-added below on every call.
        removeAllViews();
        mFilterMenuMap.clear();
        if (mMenuContainer == null) {
            mMenuContainer = new LinearLayout(mContext);

            mMenuContainer.setOrientation(HORIZONTAL);

            mMenuContainer.setLayoutParams(generalMenuContainerLayoutParams());
            mMenuContainer.setBackgroundColor(getMenuBackgroundColor());
        }
        addView(mMenuContainer);

        if (mMenuContainer.getChildCount() > 0) {
            mMenuContainer.removeAllViews();
        }

        // The list is emptied here and then replaced by the one initMenus returns.
        if (mAllFilterMenu == null) {
            mAllFilterMenu = new ArrayList<>();
        } else {
            mAllFilterMenu.clear();
        }
    }

    /**
     * Both add helpers append to the row built by initMenuContainer, so they only work after it
     * has run, and the order of the calls is the row order.
     */
    protected void addOptionMenu(MultiPageOptionMenuView optionMenu) {
        mMenuContainer.addView(getMenuView(optionMenu), generalOptionMenuLayoutParams());
    }

    protected void addTextMenu(TextMenuView textMenu,SortType sortType) {
        mMenuContainer.addView(getMenuView(textMenu), generalMenuLayoutParams(sortType));
    }

    /**
     * Called by the popup after its hide animation ends; only paged option menus are closed, so
     * the sort menus keep their selection.
     */
    @Override
    public void dismiss() {
        if (ListUtils.isEmpty(mAllFilterMenu)) {
            return;
        }

        for (IFilterMenuView i:mAllFilterMenu) {
            if (i instanceof MultiPageOptionMenuView) {
                i.close();
            }
        }
    }

    protected LinearLayout.LayoutParams generalMenuContainerLayoutParams() {
        return new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(mContext, 48.0f));
    }

    /**
     * Zero width with weight 1 shares the row equally, so three menus each get a third; this
     * default does not use sortType.
     */
    protected LinearLayout.LayoutParams generalMenuLayoutParams(SortType sortType) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        return layoutParams;
    }

    protected LinearLayout.LayoutParams generalOptionMenuLayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        return layoutParams;
    }

    protected TextMenuView generalTextMenuView(SortType sortType) {
        // The AI sort menu uses the three-argument constructor; any other sort type uses the
        // two-argument one.
        return sortType == SortType.AI ? new TextMenuView(mContext, sortType,true) : new TextMenuView(mContext, sortType);
    }

    /**
     * Merges each menu's options in list order; when two menus return the same key the later
     * menu's value wins, and null maps are skipped.
     */
    public Map<String, String> getFilterOption() {
        Map<String, String> filterOption = new HashMap<>();

        if (ListUtils.isEmpty(mAllFilterMenu)) {
            return filterOption;
        }

        Map<String, String> filterFilter;
        for (IFilterMenuView i : mAllFilterMenu) {
            filterFilter = i.getFilterOption();
            if (filterFilter != null) {
                filterOption.putAll(filterFilter);
            }
        }

        return filterOption;
    }

    public FilterPopupWindow getFilterPopupWindow() {
        return mFilterPopupWindow;
    }

    public LinearLayout getMenuContainer() {
        return mMenuContainer;
    }

    protected int getMenuBackgroundColor() {
        return Color.WHITE;
    }

    protected View getMenuView(IFilterMenuView action) {
        return action.getMenuView();
    }

    /**
     * Clears the row first, then builds the menus and gives each its index tag, this layout as
     * option listener and the shared click listener. With the default initMenus and
     * hasOptionFilter true, AI gets 0, DISCOUNT_NEW 1 and the option menu 2.
     */
    public void initMenu(boolean hasOptionFilter) {
        initMenuContainer();
        mAllFilterMenu = initMenus(hasOptionFilter);
        for (int i = 0; i < mAllFilterMenu.size(); i++) {
            mAllFilterMenu.get(i).setTag(i);
            mAllFilterMenu.get(i).setFilterOptionChangeListener(this);
            mAllFilterMenu.get(i).setOnClickListener(mMenuOnClickListener);
        }
    }

    /**
     * Views without an Integer tag are ignored; the interceptor sees the position first and, when
     * it returns true, showMenu is skipped.
     */
    private View.OnClickListener mMenuOnClickListener = v -> {
        if (v.getTag() instanceof Integer) {
            int position = (int) v.getTag();
            if (mOnMenuItemClickListener != null && mOnMenuItemClickListener.onMenuItemClick(position)) {
                // 如果外观接想拦截菜单点击事件，外观层处理事件，不显示菜单
                return;
            }
            showMenu(position);
        }
    };

    /**
     * Each menu is added to the row as it is built, so the returned list order matches the row
     * order.
     */
    protected List<IFilterMenuView> initMenus(boolean isPage) {
        List<IFilterMenuView> menuViews = new ArrayList<>();

        TextMenuView textMenu;
        for (SortType sortType : new SortType[]{SortType.AI,SortType.DISCOUNT_NEW}) {
            textMenu = generalTextMenuView(sortType);
            addTextMenu(textMenu,sortType);
            menuViews.add(textMenu);
        }
        if (isPage) {
            mOptionMenu = new MultiPageOptionMenuView(mContext);
            addOptionMenu(mOptionMenu);
            menuViews.add(mOptionMenu);
        }
        return menuViews;
    }

    /**
     * Called by menus when their option changes: closes any open popup, then forwards the event.
     */
    @Override
    public void onFilterOptionChange() {
        if (mFilterPopupWindow != null) {
            mFilterPopupWindow.dismiss();
        }

        if (mFilterOptionChangeListener != null) {
            mFilterOptionChangeListener.onFilterOptionChange();
        }
    }

    /**
     * Resets every menu; does nothing before initMenu has built menus.
     */
    public void reset() {
        if (ListUtils.isEmpty(mAllFilterMenu)) {
            return;
        }

        for (IFilterMenuView i : mAllFilterMenu) {
            i.reset();
        }
    }

    public void setFilterOptionChangeListener(IFilterOptionChangeListener filterOptionChangeListener) {
        mFilterOptionChangeListener = filterOptionChangeListener;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        mOnMenuItemClickListener = onMenuItemClickListener;
    }

    /**
     * Only takes effect if called before the first expand, because the popup reads it once when it
     * is created.
     */
    public void setTopHeight(float topHeight) {
        this.mTopHeight = topHeight;
    }

    /**
     * Looks up the cached list view for the position and asks the menu only on a miss; a null
     * result is stored as null, so the menu is asked again next time and nothing is shown.
     */
    public void showExpandView(int itemPosition) {
        if (mFilterPopupWindow == null) {
            initFilterWindow();
        }

        View view = mFilterMenuMap.get(itemPosition);
        if (view == null) {
            view = mAllFilterMenu.get(itemPosition).getMenuListView();
            mFilterMenuMap.put(itemPosition, view);
        }
        if (view != null) {
            mFilterPopupWindow.showFilterMenu(this, view);
        }
    }

    /**
     * The position indexes mAllFilterMenu and matches the tags set in initMenu.
     */
    public void showMenu(int position) {
        if (ListUtils.isEmpty(mAllFilterMenu)) {
            return;
        }

        boolean isMutex = mAllFilterMenu.get(position).isMutex();

        // Mutex menus behave as exclusive sort choices: one of them ends up selected, every
        // non-mutex menu is deselected and the popup is dismissed, and the outside listener is
        // notified even when the selection did not change.
        if (isMutex) {

            // Clicking a mutex menu that reports isShow falls back to the AI menu, matched by its
            // token, as the selected one.
            if (mAllFilterMenu.get(position).isShow()) {
                for (IFilterMenuView i : mAllFilterMenu) {
                    if (i.isMutex()) {
                        if (SortType.AI.getType().equals(i.getToken())) {
                            i.setSelect(true);
                        } else {
                            i.setSelect(false);
                        }
                    } else {
                        i.setSelect(false);
                        hideExpandView();
                    }
                }
            } else {
                // Otherwise the clicked mutex menu becomes the only selected mutex menu.
                for (int i = 0; i < mAllFilterMenu.size(); i++) {
                    if (mAllFilterMenu.get(i).isMutex()) {
                        if (position == i) {
                            mAllFilterMenu.get(i).setSelect(true);
                        } else {
                            mAllFilterMenu.get(i).setSelect(false);
                        }
                    } else {
                        mAllFilterMenu.get(i).setSelect(false);
                        hideExpandView();
                    }
                }
            }
            if (mFilterOptionChangeListener != null) {
                mFilterOptionChangeListener.onFilterOptionChange();
            }
        } else {
            // A non-mutex click toggles every non-mutex menu, not only the clicked one, and opens
            // or dismisses the popup with it. For example, if the closed option menu sits at index
            // 2, it is shown and showExpandView(2) runs.
            for (int i = 0; i < mAllFilterMenu.size(); i++) {
                if (!mAllFilterMenu.get(i).isMutex()) {
                    if (mAllFilterMenu.get(i).isShow()) {
                        mAllFilterMenu.get(i).close();
                        hideExpandView();
                    } else {
                        mAllFilterMenu.get(i).show();
                        showExpandView(i);
                    }
                }
            }
        }
    }

    /**
     * Return true to consume the click and keep showMenu from running.
     */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position);
    }
}
