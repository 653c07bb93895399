/*
 * Builds a filter menu whose header is a lazily inflated label and whose dropdown is a paged set
 * of filter layouts. The pages are a care page built here from fixed product and meal items, two
 * pages that each take a catalog code, and a tab-loading page. getMenuListView creates the
 * dropdown and the pager kept in mFilterLayout, so getFilterOption and reset only act after it has
 * run. Newly selecting an item on one page clears every other page. Confirm only notifies the
 * change listener, which can then read getFilterOption as a map from category token to
 * comma-joined item ids.
 */
package com.garlanix.tg.parent.ui.store.widget.filter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.tg.framework.widget.filter.FilterList;
import com.garlanix.tg.framework.widget.filter.IFilterCategory;
import com.garlanix.tg.framework.widget.filter.IFilterItem;
import com.garlanix.tg.framework.widget.filter.IFilterView;
import com.garlanix.tg.framework.widget.filter.OnFilterItemListener;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.enums.ProductTypeCode;
import com.garlanix.tg.parent.ui.course.bean.CourseProduct;
import com.garlanix.tg.parent.ui.course.bean.MealProduct;
import com.garlanix.tg.parent.ui.course.bean.MealType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：多页的
 */

public class MultiPageOptionMenuView implements IFilterMenuView {
    private Context mContext;
    /**
     * Text size in sp for the header name; it is read only when getMenuView first inflates the
     * header, so set it before then.
     */
    private float mFontSize = 14;
    private View mMenuView;
    private boolean mShow;
    /**
     * Created anew by each getMenuListView call and null before the first one.
     */
    private HomeFilterPagerLayout mFilterLayout;
    private IFilterOptionChangeListener mFilterOptionChangeListener;

    public MultiPageOptionMenuView(Context context) {
        mContext = context;
    }

    /**
     * Only clears the open state; selected filter items stay as they are.
     */
    @Override
    public void close() {
        setSelect(false);
    }

    /**
     * Builds the care page locally: five care types under token "catalog" and two meal options
     * under token "hasMeal", each category single-select. These tokens become keys in the map from
     * getFilterOption.
     */
    protected HomeFilterLayout getCareFilterLayout() {
        HomeFilterLayout filterLayout = new HomeFilterLayout(mContext, R.layout.item_custom_filter_container);

        //获取筛选类目
        IFilterCategory catalogCategory = new FilterList();
        List<IFilterItem> catalogFilterList = new ArrayList<>();
        catalogFilterList.add(new CourseProduct(ProductTypeCode.AFTERNOON_MANAGED_CODE));
        catalogFilterList.add(new CourseProduct(ProductTypeCode.NIGHT_MANAGED_CODE));
        catalogFilterList.add(new CourseProduct(ProductTypeCode.FULL_MANAGED_CODE));
        catalogFilterList.add(new CourseProduct(ProductTypeCode.EARLY_MANAGED_CODE));
        catalogFilterList.add(new CourseProduct(ProductTypeCode.HOUSE_MANAGED_CODE));

        catalogCategory.setMultiSelect(false);
        catalogCategory.setToken("catalog");
        catalogCategory.setLabel("托管类型");
        catalogCategory.setFilterItems(catalogFilterList);
        HomeFilterGridView filterGridView = new HomeFilterGridView(catalogCategory);

        //餐食
        IFilterCategory mealCategory = new FilterList();
        List<IFilterItem> mealFilterList = new ArrayList<>();
        mealFilterList.add(new MealProduct(MealType.SUPPORT_MEALS));
        mealFilterList.add(new MealProduct(MealType.NOT_SUPPORT_MEALS));

        mealCategory.setMultiSelect(false);
        mealCategory.setToken("hasMeal");
        mealCategory.setLabel("餐食");
        mealCategory.setFilterItems(mealFilterList);
        HomeFilterGridView mealFilterGridView = new HomeFilterGridView(mealCategory);

        List<IFilterView> filters = new ArrayList<>();
        filters.add(filterGridView);
        filters.add(mealFilterGridView);
        filterLayout.setFilters(filters);
        filterLayout.setTitle("托管");

        return filterLayout;
    }

    /**
     * Returns the four pages in the order care, coaching, interest, one-to-one, after giving each
     * one the listener that clears the other pages.
     */
    protected List<HomeFilterLayout> getFilterLayouts() {
        List<HomeFilterLayout> filterLayouts = new ArrayList<>();
        //托管
        filterLayouts.add(getCareFilterLayout());

        //辅导培训
        HomeLoadingFilterLayout coachEliteLayout = new HomeLoadingFilterLayout(mContext);
        coachEliteLayout.setCatalogCode(ProductTypeCode.COACH_ELITE.getStringCode());
        coachEliteLayout.setTitle("辅导培训");
        filterLayouts.add(coachEliteLayout);

        //兴趣
        HomeLoadingFilterLayout interestEliteLayout = new HomeLoadingFilterLayout(mContext);
        interestEliteLayout.setCatalogCode(ProductTypeCode.INTEREST_ELITE.getStringCode());
        interestEliteLayout.setTitle("兴趣班");
        filterLayouts.add(interestEliteLayout);

        //一对一
        HomeFilterLayout tabLoadingLayout = new HomeTabLoadingFilterLayout(mContext);
        tabLoadingLayout.setTitle("1对1");
        filterLayouts.add(tabLoadingLayout);

        // Each listener captures its own layout. When an item becomes selected, every other
        // layout, compared by reference, is cleared with selectAll(false); a deselection clears
        // nothing.
        for (HomeFilterLayout layout : filterLayouts) {
            layout.setOnFilterItemListener(new OnFilterItemListener() {
                @Override
                public void onItemSelect(IFilterItem filter) {
                    if (filter.isSelect()) {
                        for (HomeFilterLayout item : filterLayouts) {
                            if (item != layout) {
                                item.selectAll(false);
                            }
                        }
                    }
                }

                @Override
                public boolean onItemClick(IFilterItem filter) {
                    return true;
                }
            });
        }
        return filterLayouts;
    }

    /**
     * Returns null when the dropdown was never built or nothing is selected. Otherwise it joins
     * the selected ids of each category under that category's token; for example, ids 3 and 5
     * selected under "catalog" build "3,5," and give catalog -> "3,5". Categories with nothing
     * selected are left out, and a repeated token keeps the later category's ids.
     */
    @Override
    public Map<String, String> getFilterOption() {
        if (mFilterLayout == null || mFilterLayout.isEmptySelect()) {
            return null;
        }
        Map<String, String> catalogMap = new HashMap<>();
        List<IFilterCategory> allFilter = mFilterLayout.getAllSelectFilter();
        for (IFilterCategory category : allFilter) {
            List<IFilterItem> itemList = category.getFilterItems();
            StringBuilder idBuilder = new StringBuilder();
            for (IFilterItem item : itemList) {
                if (item.isSelect()) {
                    idBuilder.append(item.getId());
                    idBuilder.append(",");
                }
            }

            String ids = idBuilder.toString();
            // A non-empty string ends with the comma appended after the last id, so dropping the
            // final character removes only that separator.
            if (!StringUtils.isEmpty(ids)) {
                ids = ids.substring(0, ids.length() - 1);
                catalogMap.put(category.getToken(), ids);
            }
        }

        return catalogMap;
    }

    public View getFilterView() {
        return mMenuView;
    }

    /**
     * There is no single token; getFilterOption uses each category's own token as its keys.
     */
    @Override
    public String getToken() {
        return null;
    }

    /**
     * Each call inflates a new dropdown with new pages and replaces mFilterLayout, so selections
     * made in an earlier dropdown are not carried over.
     */
    @Override
    public View getMenuListView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.option_course_filter, null);
        LinearLayout container = view.findViewById(R.id.option_container);
        mFilterLayout = new HomeFilterPagerLayout(mContext);
        List<HomeFilterLayout> filterLayouts = getFilterLayouts();
        mFilterLayout.setFilterLayouts(filterLayouts);
        // Index 0 puts the pager first in the container, ahead of its existing children.
        container.addView(mFilterLayout.getFilterLayout(), 0);
        // Cancel clears every page of this dropdown without notifying the listener.
        view.findViewById(R.id.tv_cancel).setOnClickListener((v) -> {
            for (HomeFilterLayout item : filterLayouts) {
                item.selectAll(false);
            }
        });
        // Confirm does not read the selections itself; the listener can call getFilterOption to
        // get them.
        view.findViewById(R.id.tv_confirm).setOnClickListener((v) -> {
            if (mFilterOptionChangeListener != null) {
                mFilterOptionChangeListener.onFilterOptionChange();
            }
        });
        return view;
    }

    /**
     * Inflated once and reused; the font size is applied only at that first inflation.
     */
    @Override
    public View getMenuView() {
        if (mMenuView == null) {
            mMenuView = LayoutInflater.from(mContext).inflate(getLayout(), null);
            ((TextView) mMenuView.findViewById(R.id.filter_menu_name)).setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize);
        }
        return mMenuView;
    }

    @Override
    public boolean isMutex() {
        return false;
    }

    @Override
    public boolean isShow() {
        return mShow;
    }

    /**
     * Unlike cancel, this clears items through the categories of the current pager and then
     * notifies the pager. It does nothing before getMenuListView has run.
     */
    @Override
    public void reset() {
        if (mFilterLayout != null) {
            List<IFilterCategory> allFilter = mFilterLayout.getAllFilter();
            for (IFilterCategory category : allFilter) {
                List<IFilterItem> filterItems = category.getFilterItems();
                for (IFilterItem item : filterItems) {
                    item.setSelect(false);
                }
            }
            mFilterLayout.notifyDataSetChange();
        }
    }

    public int getLayout() {
        return R.layout.menu_course_filter;
    }

    @Override
    public void setFilterOptionChangeListener(IFilterOptionChangeListener filterOptionChangeListener) {
        mFilterOptionChangeListener = filterOptionChangeListener;
    }

    public void setFontSize(float fontSize) {
        mFontSize = fontSize;
    }

    /**
     * The click listener, and likewise the tag below, is applied only if getMenuView has already
     * created the header; earlier calls are dropped.
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        if (mMenuView != null) {
            mMenuView.setOnClickListener(onClickListener);
        }
    }

    /**
     * mShow changes even before the header exists; the header's selected state is set only when it
     * exists.
     */
    @Override
    public void setSelect(boolean show) {
        mShow = show;
        if (mMenuView != null) {
            mMenuView.setSelected(show);
        }

    }

    @Override
    public void setTag(int index) {
        if (mMenuView != null) {
            mMenuView.setTag(index);
        }
    }

    @Override
    public void show() {
        setSelect(true);
    }
}
