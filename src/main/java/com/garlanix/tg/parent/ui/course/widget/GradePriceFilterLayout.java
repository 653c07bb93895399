/*
 * Shows a set of filter views as tabs: a tab strip across the top, a 1 dp divider, a frame holding
 * the current tab's filter view, and a price line below. setFilters stores the list and rebuilds
 * every child through initPages, which wraps each view's item listener, builds the tab titles and
 * opens the first tab that already has a selection. A fresh selection in one tab clears the other
 * tabs, and the price line shows the CourseGradePrice item just selected. setCurrentIndex swaps
 * the frame's child and moves the tab indicator; the getters read mFilterList, which setFilters
 * fills.
 */
package com.garlanix.tg.parent.ui.course.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.common.util.DensityUtils;
import app.common.util.ListUtils;

import com.garlanix.tg.framework.widget.filter.DefaultFilterItemListener;
import com.garlanix.tg.framework.widget.filter.IFilterCategory;
import com.garlanix.tg.framework.widget.filter.IFilterItem;
import com.garlanix.tg.framework.widget.filter.IFilterLayout;
import com.garlanix.tg.framework.widget.filter.IFilterView;
import com.garlanix.tg.framework.widget.filter.OnFilterItemListener;
import com.garlanix.tg.parent.common.utils.HighlightUtils;
import com.garlanix.tg.parent.ui.course.model.CourseGradePrice;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 筛选项的布局
 */
public class GradePriceFilterLayout extends LinearLayout implements IFilterLayout {
    private Context mContext;
    private LinearLayout.LayoutParams mIndicatorLayoutParams;
    private LinearLayout.LayoutParams mPagerLayoutParams;
    private LinearLayout.LayoutParams mPriceLayoutParams;
    private MagicIndicator mIndicator;
    private FrameLayout mContainer;
    /**
     * Drives the tab strip's selected state; created in initPages only after the navigator is
     * attached.
     */
    private FragmentContainerHelper mHelper;
    /**
     * The list given to setFilters; tab index i shows element i.
     */
    private List<IFilterView> mFilterList;
    /**
     * Receives each item selection after this layout has cleared the other tabs.
     */
    private OnFilterItemListener mOnFilterItemListener;
    /**
     * Price line written by updatePrice; left unchanged while nothing is selected.
     */
    private TextView mTvPrice;

    public GradePriceFilterLayout(Context context) {
        super(context);
        init(context);
    }

    public GradePriceFilterLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GradePriceFilterLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Returns the index of the first view whose selection holds at least one item, or 0 when the
     * list is empty or nothing is selected; for three views where only the second has a selection,
     * it returns 1.
     */
    private int findSelectPosition(List<IFilterView> filterList) {
        if (ListUtils.isListEmpty(filterList)) return 0;
        for (int i = 0; i < filterList.size(); i++) {
            IFilterView view = filterList.get(i);
            IFilterCategory category = view.getSelectFilters();
            if (category != null && !ListUtils.isListEmpty(category.getFilterItems())) return i;
        }
        return 0;
    }

    /**
     * Only sets vertical orientation and prepares layout params; children are added later by
     * initPages. The tab strip and price line are 44 dp tall, the filter frame gets a 10 dp top
     * margin and 15 dp side margins, and the price line a 15 dp left margin.
     */
    private void init(Context context) {
        this.mContext = context;
        setOrientation(VERTICAL);
        int height = DensityUtils.dpToPx(44f);
        mIndicatorLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
        mIndicatorLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        mPagerLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mPagerLayoutParams.topMargin = DensityUtils.dpToPx(10f);
        mPagerLayoutParams.leftMargin = mPagerLayoutParams.rightMargin = DensityUtils.dpToPx(15f);
        mPriceLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(44f));
        mPriceLayoutParams.leftMargin = DensityUtils.dpToPx(15f);
    }

    /**
     * Builds all children for a non-empty list; the previous children must already be removed, as
     * setFilters does.
     */
    private void initPages(final List<IFilterView> filterViewList) {
        // Computed before the listeners are wrapped, so it reflects the selection the views
        // arrived with.
        final int selectPosition = findSelectPosition(filterViewList);
        setBackgroundColor(Color.WHITE);
        for (final IFilterView filterView : filterViewList) {
            filterView.setOnFilterItemListener(new DefaultFilterItemListener() {
                @Override
                public boolean onItemClick(IFilterItem item) {
                    // Accepts a click only on an enabled item that is not yet selected, so tapping
                    // the selected item cannot clear it.
                    return item.isEnabled() && !item.isSelect();
                }

                @Override
                public void onItemSelect(IFilterItem item) {
                    super.onItemSelect(item);
                    // Only a new selection clears the other tabs; views are told apart by category
                    // token, so each category needs a non-null token and views sharing a token are
                    // not cleared.
                    if (item.isSelect()) {
                        for (IFilterView view : filterViewList) {
                            // 更新其他的筛选项删除已选状态
                            if (!view.getFilterCategory().getToken().equals(filterView.getFilterCategory().getToken())) {
                                view.selectAll(false);
                            }
                        }
                    }
                    // Read at call time, so a listener set after setFilters still receives
                    // selections.
                    if (mOnFilterItemListener != null) {
                        mOnFilterItemListener.onItemSelect(item);
                    }
                    // Runs whether or not the item ended selected, and casts it, so every item in
                    // these views must be a CourseGradePrice.
                    updatePrice((CourseGradePrice) item);
                }
            });
        }

        mIndicator = new MagicIndicator(mContext);
        mIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the titles over the full width instead of scrolling them.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            private void onTitleClick(int index, View titleView) {
                setCurrentIndex(index);
            }

            @Override
            public int getCount() {
                return filterViewList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // A fixed 30 dp by 2 dp line under the selected title, lifted 3 dp from the
                // bottom.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DensityUtils.dpToPx(3f));
                indicator.setRoundRadius(1f);
                indicator.setLineWidth(DensityUtils.dpToPx(30f));
                indicator.setLineHeight(DensityUtils.dpToPx(2f));
                indicator.setColors(Color.parseColor("#FF4E00"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Selected titles turn bold and deselected ones return to normal weight, on top of
                // the color change from the normal and selected colors.
                SimplePagerTitleView titleView = new SimplePagerTitleView(context) {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                };
                // Title text is the label of the view at the same index, keeping titles and pages
                // in list order.
                titleView.setText(filterViewList.get(index).getFilterCategory().getLabel());
                titleView.setNormalColor(Color.parseColor("#666666"));
                titleView.setSelectedColor(Color.parseColor("#333333"));
                titleView.setTextSize(14f);
                // 设置标签的点击逻辑
                titleView.setOnClickListener(v -> onTitleClick(index, v));

                return titleView;
            }
        });
        // Children go in this order: tab strip, divider, filter frame, price line.
        addView(mIndicator, mIndicatorLayoutParams);

        mContainer = new FrameLayout(mContext);
        View line = new View(mContext);
        line.setBackgroundColor(0xfff3f3f3);
        addView(line, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(1f)));
        addView(mContainer, mPagerLayoutParams);
        mTvPrice = new TextView(mContext);
        mTvPrice.setTextSize(14);
        mTvPrice.setGravity(Gravity.CENTER_VERTICAL);
        addView(mTvPrice, mPriceLayoutParams);
        // Fills the price from an existing selection; it touches only mTvPrice, which was just
        // added, so it can run before mHelper exists.
        updatePrice();

        // setCurrentIndex needs mHelper and mContainer, so it runs only after both exist.
        mIndicator.setNavigator(commonNavigator);
        mHelper = new FragmentContainerHelper(mIndicator);
        setCurrentIndex(selectPosition);
    }

    @Override
    public List<IFilterCategory> getAllFilter() {
        List<IFilterCategory> filterCategoryList = new ArrayList<>();
        for (IFilterView filterView : mFilterList) {
            IFilterCategory category = filterView.getFilterCategory();
            if (category != null) {
                filterCategoryList.add(category);
            }
        }
        return filterCategoryList;
    }

    @Override
    public List<IFilterCategory> getAllSelectFilter() {
        List<IFilterCategory> filterCategoryList = new ArrayList<>();
        for (IFilterView filterView : mFilterList) {
            IFilterCategory category = filterView.getSelectFilters();
            if (category != null) {
                filterCategoryList.add(category);
            }
        }
        return filterCategoryList;
    }

    @Override
    public View getFilterLayout() {
        return this;
    }

    @Override
    public boolean isEmptySelect() {
        if (ListUtils.isListEmpty(mFilterList))
            return true;
        for (IFilterView filterView : mFilterList) {
            if (!filterView.isEmptySelect()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void notifyDataSetChange() {
        if (ListUtils.isListEmpty(mFilterList))
            return;
        for (IFilterView filterView : mFilterList) {
            filterView.getFilterAdapter().notifyDataSetChange();
        }
    }

    /**
     * Drops the frame's current child, moves the tab strip to index through mHelper, then adds the
     * view getFilterView returns; index must lie within mFilterList.
     */
    protected void setCurrentIndex(int index) {
        if (mContainer.getChildCount() > 0) {
            mContainer.removeAllViews();
        }
        mHelper.handlePageSelected(index);
        View view = mFilterList.get(index).getFilterView(mContext);
        mContainer.addView(view);
    }

    @Override
    public void setFilters(List<IFilterView> filterViewList) {
        if (!ListUtils.isListEmpty(mFilterList) && mFilterList != filterViewList) {
            // The old list is cleared in place, unless the caller passes back the same list object
            // to be reused.
            mFilterList.clear();
        }
        if (getChildCount() > 0) {
            removeAllViews();
        }
        if (ListUtils.isListEmpty(filterViewList)) return;
        mFilterList = filterViewList;
        initPages(filterViewList);
    }

    public void setOnFilterItemListener(OnFilterItemListener onFilterItemSelectListener) {
        // Only stored; the wrapped listeners from initPages read it on each selection.
        mOnFilterItemListener = onFilterItemSelectListener;
    }

    /**
     * Uses the first item of the first non-empty selection in tab order; with no selection the
     * price text stays as it was.
     */
    protected void updatePrice() {
        if (!ListUtils.isListEmpty(mFilterList)) {
            for (IFilterView filterView : mFilterList) {
                IFilterCategory category = filterView.getSelectFilters();
                if (category != null && !ListUtils.isListEmpty(category.getFilterItems())) {
                    updatePrice((CourseGradePrice) category.getFilterItems().get(0));
                    return;
                }
            }
        }
    }

    /**
     * Puts the grade price after the fee label and colors that price red; a grade price of 1200
     * gives 课程费：1200 with 1200 highlighted.
     */
    protected void updatePrice(CourseGradePrice price) {
        String text = String.format("课程费：%s", price.getGradePrice());
        CharSequence highlightText = HighlightUtils.highlightTextWithColor(text, price.getGradePrice(), Color.RED);
        mTvPrice.setText(highlightText);
    }
}
