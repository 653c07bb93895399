/*
 * Builds the quantity picker for a course product inside a given LinearLayout and holds the
 * currently chosen ProductQuality. initProductQuality must run first: it stores the minimum, adds
 * thin grey dividers above and below, and picks a control by product type. The control is either
 * two mutually exclusive choice lists (1 to 4 months, or one semester), a day stepper, a session
 * stepper starting at the minimum, or no control at all. Each user change replaces or mutates
 * mProductQuality and then reports its unit code to the optional listener, so callers read the
 * amount itself through getProductQuality.
 */
package com.garlanix.tg.parent.ui.course.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.util.DensityUtils;

import com.garlanix.tg.framework.widget.filter.BaseFilterView;
import com.garlanix.tg.framework.widget.filter.DefaultFilterItemListener;
import com.garlanix.tg.framework.widget.filter.FilterFlowView;
import com.garlanix.tg.framework.widget.filter.FilterGridView;
import com.garlanix.tg.framework.widget.filter.FilterList;
import com.garlanix.tg.framework.widget.filter.IFilterCategory;
import com.garlanix.tg.framework.widget.filter.IFilterItem;
import com.garlanix.tg.framework.widget.filter.IFilterView;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.enums.ProductTypeCode;
import com.garlanix.tg.parent.ui.course.model.ProductQuality;
import com.garlanix.tg.parent.ui.course.model.product.PriceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 商品数量组件
 */
public class ProductQualityComponent {
    //记录网络请求时传递的结果参数
    private ProductQuality mProductQuality;
    //如果为一对一则为一对一课程最小节数
    private int mMinQuality;

    /**
     * Optional; every change path checks it for null before calling, so it may be set before or
     * after initProductQuality.
     */
    private OnQualityChangeListener mOnQualityChangeListener;

    /**
     * Counts how many items are selected across the given filters.
     */
    private int getFilterSelectCount(IFilterView... filterView) {
        // Categories that are null or have no items add nothing, so a filter not yet populated
        // counts as zero selected.
        int selectCount = 0;
        for (IFilterView filter : filterView) {
            IFilterCategory category = filter.getFilterCategory();
            if (category != null && !ListUtils.isEmpty(category.getFilterItems())) {
                for (IFilterItem item : category.getFilterItems()) {
                    if (item.isSelect()) {
                        selectCount++;
                    }
                }
            }
        }
        return selectCount;
    }

    /**
     * 选择托管时间（月数）
     */
    private IFilterView getMonthQualityFilter() {

        FilterList filterList = new FilterList();
        filterList.setLabel("选择托管时间");//NON-NLS
        List<IFilterItem> models = new ArrayList<>();
        PriceUnit priceUnit = PriceUnit.MONTH;
        // The one-month entry is built already selected, so the month list opens with a choice
        // made.
        models.add(new ProductQuality("1个月", 1, priceUnit.getUnitCode(), true));//NON-NLS
        models.add(new ProductQuality("2个月", 2, priceUnit.getUnitCode()));//NON-NLS
        models.add(new ProductQuality("3个月", 3, priceUnit.getUnitCode()));//NON-NLS
        models.add(new ProductQuality("4个月", 4, priceUnit.getUnitCode()));//NON-NLS
        filterList.setFilterItems(models);
        // Matches the preselected one-month item, so getProductQuality returns a month value
        // before the user touches anything.
        mProductQuality = (ProductQuality) models.get(0);

        BaseFilterView monthFilterView = new FilterGridView(filterList) {
            @Override
            protected int getFilterContainerLayoutId() {
                return R.layout.item_meal_filter_container;
            }
        };
        monthFilterView.showLabel(true);
        return monthFilterView;
    }

    /**
     * 选择托管时间（学期）
     */
    private IFilterView getTermQualityFilter() {
        FilterList filterList = new FilterList();
        List<IFilterItem> models = new ArrayList<>();
        models.add(new ProductQuality("一个学期", 1, PriceUnit.SEMESTER.getUnitCode()));//NON-NLS
        filterList.setFilterItems(models);

        BaseFilterView termFilterView = new FilterFlowView(filterList) {
            @Override
            protected void addChildView(LinearLayout mContainer, View view) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = DensityUtils.dpToPx(10.0F);
                mContainer.addView(view, params);
            }

            @Override
            protected int getFilterContainerLayoutId() {
                return R.layout.item_term_filter_container;
            }
        };
        termFilterView.showLabel(true);
        return termFilterView;
    }

    /**
     * Only delegates to the V2 builder, which holds all the logic.
     */
    private void initMonthAndTermQuality(LinearLayout container) {
        initMonthAndTermQualityV2(container);
    }

    private void initMonthAndTermQualityV2(LinearLayout container) {
        IFilterView monthFilter = getMonthQualityFilter();
        IFilterView termFilter = getTermQualityFilter();

        // Month and term lists act as a single choice group: selecting in one clears the other and
        // makes the selected item the current quality.
        monthFilter.setOnFilterItemListener(new DefaultFilterItemListener() {
            @Override
            public void onItemSelect(IFilterItem filterItem) {
                super.onItemSelect(filterItem);
                // Clears the semester option so that at most one item across both lists stays
                // selected.
                termFilter.selectAll(false);
                mProductQuality = (ProductQuality) filterItem;
                if (null != mOnQualityChangeListener) {
                    mOnQualityChangeListener.onQualityChange(mProductQuality.getUnitCode());
                }
            }

            @Override
            public boolean onItemClick(IFilterItem filterItem) {
                // Clicking an already selected item while it is the only selected one is swallowed, so
                // the last remaining choice cannot be deselected and a quantity always stays
                // chosen.
                if (filterItem.isSelect() && getFilterSelectCount(monthFilter, termFilter) == 1) {
                    return false;
                }
                return super.onItemClick(filterItem);
            }
        });

        termFilter.setOnFilterItemListener(new DefaultFilterItemListener() {
            @Override
            public boolean onItemClick(IFilterItem filterItem) {
                // Same guard as the month list: the sole remaining selection cannot be clicked
                // off.
                if (filterItem.isSelect() && getFilterSelectCount(monthFilter, termFilter) == 1) {
                    return false;
                }
                return super.onItemClick(filterItem);
            }

            @Override
            public void onItemSelect(IFilterItem filterItem) {
                super.onItemSelect(filterItem);
                // Mirror of the month listener: choosing the semester deselects every month item.
                monthFilter.selectAll(false);
                mProductQuality = (ProductQuality) filterItem;
                if (null != mOnQualityChangeListener) {
                    mOnQualityChangeListener.onQualityChange(mProductQuality.getUnitCode());
                }
            }
        });

        // Month list is added above the term list, in this order.
        container.addView(monthFilter.getFilterView(container.getContext()));
        container.addView(termFilter.getFilterView(container.getContext()));
    }

    private void initOTOQuality(LinearLayout container) {
        // Inflated with no parent, so the root's own layout params are ignored and the container
        // applies default ones on addView.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_oto_product_quality, null);
        TextView tv_quality = view.findViewById(R.id.tv_quality);
        // The display starts at the minimum, matching the ProductQuality created below with the
        // same value.
        tv_quality.setText(String.valueOf(mMinQuality));
        view.findViewById(R.id.btn_quality_add).setOnClickListener(v -> {
            // No upper limit is applied; each tap adds one session and notifies the listener.
            mProductQuality.setQuality(mProductQuality.getQuality() + 1);
            tv_quality.setText(String.valueOf(mProductQuality.getQuality()));
            if (null != mOnQualityChangeListener) {
                mOnQualityChangeListener.onQualityChange(mProductQuality.getUnitCode());
            }
        });

        view.findViewById(R.id.btn_quality_reduce).setOnClickListener(v -> {
            // Uses an exact match on the minimum as the floor. For example, with min 4 the count
            // goes 5 to 4, then the next tap shows a toast and leaves it at 4.
            if (mProductQuality.getQuality() == mMinQuality) {
                ToastHelper.showToast(String.format("购买课程节数不能低于%d节", mMinQuality));
                return;
            }
            mProductQuality.setQuality(mProductQuality.getQuality() - 1);
            tv_quality.setText(String.valueOf(mProductQuality.getQuality()));
            if (null != mOnQualityChangeListener) {
                mOnQualityChangeListener.onQualityChange(mProductQuality.getUnitCode());
            }
        });
        // Assigned before the view is added, so mProductQuality is set before either button can be
        // tapped; the click lambdas read it when they run.
        mProductQuality = new ProductQuality("", mMinQuality, PriceUnit.ONCE.getUnitCode());
        container.addView(view);
    }

    private void initTempQuality(LinearLayout container) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_temp_product_quality, null);
        TextView tv_quality = view.findViewById(R.id.tv_quality);
        // Display text and the ProductQuality created below both start at one day.
        tv_quality.setText("1天");//NON-NLS
        view.findViewById(R.id.btn_quality_add).setOnClickListener(v -> {
            mProductQuality.setQuality(mProductQuality.getQuality() + 1);
            tv_quality.setText(String.format("%d天", mProductQuality.getQuality()));//NON-NLS
            if (null != mOnQualityChangeListener) {
                mOnQualityChangeListener.onQualityChange(mProductQuality.getUnitCode());
            }
        });

        view.findViewById(R.id.btn_quality_reduce).setOnClickListener(v -> {
            // One day is the floor; a tap at one returns without a toast or a listener call.
            if (mProductQuality.getQuality() == 1) {
                return;
            }
            mProductQuality.setQuality(mProductQuality.getQuality() - 1);
            tv_quality.setText(String.format("%d天", mProductQuality.getQuality()));//NON-NLS
            if (null != mOnQualityChangeListener) {
                mOnQualityChangeListener.onQualityChange(mProductQuality.getUnitCode());
            }
        });
        // Day unit with quantity 1, the starting state the stepper above edits in place.
        mProductQuality = new ProductQuality("", 1, PriceUnit.DAY.getUnitCode());
        container.addView(view);
    }

    /**
     * Returns null if initProductQuality was never called, or if the product type was null or
     * matched none of the handled cases.
     */
    public ProductQuality getProductQuality() {
        return mProductQuality;
    }

    /**
     * The divider is added even when no quantity control follows, so the container always gains
     * two divider views.
     */
    public void initProductQuality(String productCatalogCode, LinearLayout container, int min) {
        mMinQuality = min;
        View top = new View(container.getContext());
        top.setBackgroundColor(0xFFF3F3F3);
        container.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtils.dpToPx(1.0F)));
        // A code that maps to no product type skips the switch, leaving only the two dividers and
        // no ProductQuality.
        ProductTypeCode currentProductType = ProductTypeCode.getProductType(productCatalogCode);
        if (currentProductType != null) {
            switch (currentProductType) {
                case FULL_MANAGED_CODE:
                case EARLY_MANAGED_CODE:
                case NIGHT_MANAGED_CODE:
                case AFTERNOON_MANAGED_CODE:
                    initMonthAndTermQuality(container);
                    break;
                case HOUSE_MANAGED_CODE:
                    initTempQuality(container);
                    break;
                case ONE_TO_ONE_INTEREST:
                case ONO_TO_ONE_COACH:
                    initOTOQuality(container);
                    break;
                case INTEREST_ELITE:
                case COACH_ELITE:
                    // Elite products show no control; the quantity is fixed at 1 of the stage unit
                    // and the listener is never called.
                    mProductQuality = new ProductQuality("", 1, PriceUnit.STAGE.getUnitCode());
                    break;
            }
        }
        View bottom = new View(container.getContext());
        bottom.setBackgroundColor(0xFFF3F3F3);
        container.addView(bottom, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtils.dpToPx(1.0F)));
    }

    public void setOnQualityChangeListener(OnQualityChangeListener monQualityChangeListener) {
        mOnQualityChangeListener = monQualityChangeListener;
    }

    /**
     * Only the unit code is passed; the listener reads the amount itself from getProductQuality.
     */
    public interface OnQualityChangeListener {
        void onQualityChange(String unitCode);
    }
}
