package com.garlanix.tg.parent.ui.teacher.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.common.util.DensityUtils;

import com.garlanix.tg.parent.ui.teacher.component.FilterPopupWindow;
import com.garlanix.tg.parent.ui.teacher.component.IFilterOptionsChangeListener;
import com.garlanix.tg.parent.ui.teacher.component.ITeacherOptionFilter;
import com.garlanix.tg.parent.ui.teacher.component.TeacherConditionFilter;
import com.garlanix.tg.parent.ui.teacher.component.TeacherGradeFilter;
import com.garlanix.tg.parent.ui.teacher.component.TeacherSubjectFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 找家教筛选条: a row of filter menus (grade, subject, conditions); a tapped menu opens its panel in
 * a FilterPopupWindow dropped below the row, inside this layout. A confirmed choice closes the
 * panel and tells the change listener.
 */
public class FamilyTeacherFilterLayout extends RelativeLayout {

    /**
     * Sets both the menu row's height and the popup's menu height, so the open panel starts right
     * below the row.
     */
    private static final int MENU_HEIGHT_DP = 44;

    private Context mContext;
    private LinearLayout mMenuContainer;
    private List<ITeacherOptionFilter> mFilters = new ArrayList<>();
    private FilterPopupWindow mFilterPopupWindow;
    private IFilterOptionsChangeListener mFilterOptionsChangeListener;
    /**
     * When set, a menu tap is handed to this listener and its position kept for the pinned copy
     * (see getShowMenuPosition) instead of opening here.
     */
    private OnClickListener mMenuProxyClickListener;
    /**
     * -1 means no proxied tap is waiting. Any value from 0 to mFilters.size() - 1 is the tapped
     * menu's index.
     */
    private int mShowMenuPosition = -1;

    public FamilyTeacherFilterLayout(Context context) {
        super(context);
        init(context);
    }

    public FamilyTeacherFilterLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mMenuContainer = new LinearLayout(context);
        mMenuContainer.setOrientation(LinearLayout.HORIZONTAL);
        mMenuContainer.setBackgroundColor(Color.WHITE);
        // The row is the first child, at a fixed height. For example, 44 dp at density 3 gives 132
        // px.
        addView(mMenuContainer, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(MENU_HEIGHT_DP)));
    }

    /**
     * The home-tutor filters: grade, subject and conditions.
     */
    public void initFilters() {
        List<ITeacherOptionFilter> filters = new ArrayList<>();
        filters.add(new TeacherGradeFilter(mContext));
        filters.add(new TeacherSubjectFilter(mContext));
        filters.add(new TeacherConditionFilter(mContext));
        initTeacherFilters(filters);
    }

    /**
     * Replaces every filter. The popup is dismissed first so it cannot keep showing a panel from
     * the old set. A null list leaves the row empty.
     */
    protected void initTeacherFilters(List<ITeacherOptionFilter> filters) {
        if (mFilterPopupWindow != null) {
            mFilterPopupWindow.dismiss();
        }
        mFilters.clear();
        mMenuContainer.removeAllViews();
        if (filters == null) {
            return;
        }
        for (int i = 0; i < filters.size(); i++) {
            // Each menu keeps its own index, which matches its place in both the row and mFilters.
            final int index = i;
            ITeacherOptionFilter filter = filters.get(i);
            mFilters.add(filter);
            filter.setFilterOptionsChangeListener(() -> {
                // Every panel closes before the outer listener runs, so that listener never sees a
                // menu still open.
                closeMenu();
                if (mFilterOptionsChangeListener != null) {
                    mFilterOptionsChangeListener.onFilterOptionsChange();
                }
            });
            filter.setFilterMenuDismissListener(this::closeMenu);
            View menuView = filter.getMenuView();
            menuView.setOnClickListener(v -> {
                if (mMenuProxyClickListener != null) {
                    mShowMenuPosition = index;
                    mMenuProxyClickListener.onClick(v);
                } else {
                    showMenu(index);
                }
            });
            // Zero width with weight 1 splits the row equally. With three filters, each menu gets
            // a third.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            lp.weight = 1;
            mMenuContainer.addView(menuView, lp);
        }
    }

    /**
     * Opens the panel of this menu, or closes it when it is the one open; others close.
     */
    public void showMenu(int position) {
        // Out-of-range positions are ignored. This includes -1, which getShowMenuPosition returns
        // when no tap is waiting.
        if (position < 0 || position >= mFilters.size()) {
            return;
        }
        ITeacherOptionFilter filter = mFilters.get(position);
        // A second tap on the open menu closes it instead of reopening it.
        if (filter.isShow()) {
            closeMenu();
            return;
        }
        // Only one filter may be shown at a time, so the others close first.
        for (ITeacherOptionFilter other : mFilters) {
            if (other != filter) {
                other.close();
            }
        }
        filter.show();
        // The popup is created once, on first use, and reused afterwards. Its own callback closes
        // every filter.
        if (mFilterPopupWindow == null) {
            mFilterPopupWindow = new FilterPopupWindow(mContext);
            mFilterPopupWindow.setMenuHeight(DensityUtils.dpToPx(MENU_HEIGHT_DP));
            mFilterPopupWindow.setFilterMenuListener(() -> {
                for (ITeacherOptionFilter f : mFilters) {
                    f.close();
                }
            });
        }
        // The popup is anchored on this whole layout, not on the tapped menu.
        mFilterPopupWindow.showFilterMenu(this, filter.getTeacherFilterView());
    }

    private void closeMenu() {
        for (ITeacherOptionFilter filter : mFilters) {
            filter.close();
        }
        if (mFilterPopupWindow != null) {
            mFilterPopupWindow.dismiss();
        }
    }

    /**
     * The selected options of every filter in one new map.
     */
    public Map<String, String> getFilterOptions() {
        // The result is always a new map, and empty when there are no filters. Null maps are
        // skipped. On a duplicate key, the later filter wins.
        Map<String, String> options = new HashMap<>();
        for (ITeacherOptionFilter filter : mFilters) {
            Map<String, String> map = filter.getOptionsMap();
            if (map != null) {
                options.putAll(map);
            }
        }
        return options;
    }

    public void setFilterOptionsChangeListener(IFilterOptionsChangeListener listener) {
        this.mFilterOptionsChangeListener = listener;
    }

    public void setMenuProxyClickListener(OnClickListener listener) {
        this.mMenuProxyClickListener = listener;
    }

    /**
     * Copies the menu titles of the other layout, menu by menu.
     */
    public void updateMenuName(FamilyTeacherFilterLayout other) {
        if (other == null) {
            return;
        }
        // Menus are paired by position, up to the shorter of the two lists.
        for (int i = 0; i < mFilters.size() && i < other.mFilters.size(); i++) {
            mFilters.get(i).updateMenuName(other.mFilters.get(i).getFilterMenuName());
        }
    }

    /**
     * True while a proxied menu tap waits to be opened by the pinned copy.
     */
    public boolean isValidPosition() {
        return mShowMenuPosition >= 0 && mShowMenuPosition < mFilters.size();
    }

    /**
     * The position of the last proxied menu tap; it is handed over once.
     */
    public int getShowMenuPosition() {
        // Read and reset: a second call without a new tap returns -1.
        int position = mShowMenuPosition;
        mShowMenuPosition = -1;
        return position;
    }
}
