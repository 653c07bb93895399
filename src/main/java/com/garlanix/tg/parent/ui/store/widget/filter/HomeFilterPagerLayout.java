/*
 * Vertical layout that shows several HomeFilterLayout pages under a row of clickable titles, and
 * acts as one filter layout for outside callers. setFilterLayouts clears any earlier views, stores
 * the given layouts and builds a title row and a ViewPager that are kept in step. Queries for all
 * filters, selected filters and empty selection, and data-change calls, loop over the stored
 * layouts and combine their answers.
 */
package com.garlanix.tg.parent.ui.store.widget.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.common.util.DensityUtils;

import com.garlanix.tg.framework.widget.filter.IFilterCategory;
import com.garlanix.tg.framework.widget.filter.IFilterLayout;
import com.garlanix.tg.framework.widget.filter.IFilterView;
import com.garlanix.tg.parent.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class HomeFilterPagerLayout extends LinearLayout implements IFilterLayout {
    private List<HomeFilterLayout> mFilterList = new ArrayList<>();

    private Context mContext;
    private LayoutParams mIndicatorLayoutParams;
    private LayoutParams mPagerLayoutParams;


    public HomeFilterPagerLayout(Context context) {
        super(context);
        init(context);
    }

    public HomeFilterPagerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeFilterPagerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        // Title row: 36dp high, as wide as its content, aligned left.
        mIndicatorLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(36));
        mIndicatorLayoutParams.gravity = Gravity.LEFT;

        // The pager has a fixed height of 200dp; longer pages scroll inside their ScrollView.
        mPagerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(200));

    }

    private void initPages(final List<HomeFilterLayout> childLayouts) {
        MagicIndicator magicIndicator = new MagicIndicator(mContext);
        magicIndicator.setBackgroundColor(Color.WHITE);
        ViewPager viewPager = new ViewPager(mContext);
        final HomeFilterPagerAdapter adapter = new HomeFilterPagerAdapter(mContext, childLayouts);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setScrollPivotX(0.25f);
        // Setting the limit to the page count keeps every page alive, so pages are not destroyed
        // when the user swipes away.
        viewPager.setOffscreenPageLimit(childLayouts.size());
        viewPager.setAdapter(adapter);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Each title shows the title of the matching HomeFilterLayout.
                simplePagerTitleView.setText(adapter.getPageTitle(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#9A9A9A"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Tapping a title switches the pager to that page.
                simplePagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null gives the title row no indicator.
                return null;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // The first three titles get weights 0.9, 1.2 and 0.9; any later title uses the
                // base weight.
                if (index == 0) {
                    return 0.9f;
                } else if (index == 1) {
                    return 1.2f;
                } else if (index == 2) {
                    return 0.9f;
                } else {
                    return super.getTitleWeight(context, index);
                }
            }
        });
        // Title row first and pager below it, in this vertical layout.
        addView(magicIndicator, mIndicatorLayoutParams);
        addView(viewPager, mPagerLayoutParams);


        magicIndicator.setNavigator(commonNavigator);
        // Binds the title row to the pager so page swipes update the selected title.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public View getFilterLayout() {
        return this;
    }

    @Override
    public List<IFilterCategory> getAllFilter() {
        List<IFilterCategory> filterList = new ArrayList<>();
        // Before setFilterLayouts has been given a non-empty list, mFilterList is empty and an
        // empty list is returned. getAllSelectFilter behaves the same way.
        for (HomeFilterLayout filterLayout : mFilterList) {
            List<IFilterCategory> list = filterLayout.getAllFilter();
            if (ListUtils.isEmpty(list)) {
                continue;
            }
            filterList.addAll(list);
        }

        return filterList;
    }

    @Override
    public List<IFilterCategory> getAllSelectFilter() {
        List<IFilterCategory> filterList = new ArrayList<>();
        for (HomeFilterLayout filterLayout : mFilterList) {
            List<IFilterCategory> list = filterLayout.getAllSelectFilter();
            if (ListUtils.isEmpty(list)) {
                continue;
            }
            filterList.addAll(list);
        }

        return filterList;
    }

    @Override
    public boolean isEmptySelect() {
        // True when there are no layouts, or when every layout reports an empty selection.
        if (ListUtils.isEmpty(mFilterList)) {
            return true;
        }

        for (HomeFilterLayout filterLayout : mFilterList) {
            if (!filterLayout.isEmptySelect()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void notifyDataSetChange() {
        if (ListUtils.isEmpty(mFilterList)) {
            return;
        }

        for (HomeFilterLayout filterLayout : mFilterList) {
            filterLayout.notifyDataSetChange();
        }
    }

    @Override
    public void setFilters(List<IFilterView> filters) {

    }

    public void setFilterLayouts(List<HomeFilterLayout> filterLayouts) {
        // Drops the old list before rebuilding so that earlier layouts are no longer queried.
        if (!ListUtils.isEmpty(mFilterList)) {
            mFilterList = new ArrayList<>();
        }

        if (getChildCount() > 0) {
            // Removes the old title row and pager, so repeated calls do not stack views.
            removeAllViews();
        }
        if (ListUtils.isEmpty(filterLayouts)) {
            // An empty or null input leaves no views and an empty list.
            return;
        }

        // The caller's list is stored directly.
        mFilterList = filterLayouts;
        initPages(mFilterList);
    }

}
