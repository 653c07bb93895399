/*
 * Base view for one filter category. getFilterView asks the subclass for a fresh adapter over the
 * category's items and copies the category's multi-select flag into it. It returns either the
 * subclass's adapter view alone or that view wrapped in an inflated container with a label.
 * getSelectFilters reads selection back from the category's items, while isEmptySelect and
 * selectAll go through the adapter, so getFilterView has to run first.
 */
package com.garlanix.tg.framework.widget.filter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.util.ListUtils;

import com.garlanix.tg.parent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选视图基类
 *
 */
public abstract class BaseFilterView implements IFilterView {

    protected IFilterItemAdapter mFilterItemAdapter;

    /**
     * Starts as a default listener; setOnFilterItemListener may replace it with any value.
     */
    protected OnFilterItemListener mOnFilterItemListener = new DefaultFilterItemListener();
    private IFilterCategory mItem;
    /**
     * Read only inside getFilterView, so showLabel must be called before it.
     */
    protected boolean mShowLabel = true;

    public BaseFilterView(IFilterCategory item) {
        mItem = item;
    }

    protected void addChildView(LinearLayout container, View childView) {
        container.addView(childView);
    }

    @Override
    public IFilterItemAdapter getFilterAdapter() {
        return mFilterItemAdapter;
    }

    @Override
    public IFilterCategory getFilterCategory() {
        return mItem;
    }

    /**
     * Inflates the container layout without a parent, hides the label when the category has none,
     * adds the adapter view, then runs the initFilterContainer hook.
     */
    protected View getFilterContainerView(Context context, IFilterCategory item, IFilterItemAdapter adapter) {
        View containerView = LayoutInflater.from(context).inflate(getFilterContainerLayoutId(), null);
        TextView label = (TextView) containerView.findViewById(R.id.tv_filter_label);
        if (TextUtils.isEmpty(item.getLabel())) {
            label.setVisibility(View.GONE);
        } else {
            label.setText(item.getLabel());
        }
        LinearLayout container = (LinearLayout) containerView.findViewById(R.id.ll_filter_container);
        addChildView(container, getFilterAdapterView(context, adapter));
        initFilterContainer(container);
        return containerView;
    }

    protected abstract IFilterItemAdapter generateFilterAdapter(Context context, List<IFilterItem> filterItems);

    protected abstract View getFilterAdapterView(Context context, IFilterItemAdapter adapter);

    protected int getFilterContainerLayoutId() {
        return R.layout.item_filter_container;
    }

    /**
     * Hook for subclasses; runs after the adapter view is already in the container.
     */
    protected void initFilterContainer(LinearLayout container) {
    }

    /**
     * 获取视图View
     *
     * @param context Context
     * @return 筛选视图
     */
    @Override
    public final View getFilterView(Context context) {
        if (mItem == null) {
            return null;
        }
        // Each call builds a new adapter and replaces the previous one.
        mFilterItemAdapter = generateFilterAdapter(context, mItem.getFilterItems());
        mFilterItemAdapter.setMultiSelect(mItem.isMultiSelect());
        if (!mShowLabel) {
            return getFilterAdapterView(context, mFilterItemAdapter);
        }
        return getFilterContainerView(context, mItem, mFilterItemAdapter);
    }

    @Override
    public IFilterCategory getSelectFilters() {
        if (mItem == null) {
            return null;
        }
        List<IFilterItem> selectedItems = new ArrayList<IFilterItem>();
        for (IFilterItem item : mItem.getFilterItems()) {
            // Keeps items that are both selected and enabled; with A selected, B selected but
            // disabled and C unselected, only A is kept.
            if (item.isSelect() && item.isEnabled()) {
                selectedItems.add(item);
            }
        }
        // No such item gives null, which FilterLayout skips when collecting selections.
        if (ListUtils.isListEmpty(selectedItems)) {
            return null;
        }
        // Copied so the stored category keeps its full item list.
        IFilterCategory filterCategory = mItem.copy();
        filterCategory.setFilterItems(selectedItems);
        return filterCategory;
    }

    /**
     * 判断是否没有选中项
     *
     * @return 是否没有选中项
     */
    @Override
    public boolean isEmptySelect() {
        // Relies on the adapter created by getFilterView.
        return mFilterItemAdapter.isEmptySelect();
    }

    /**
     * 全选或全不选
     *
     * @param selectAll 是否选择全部
     */
    @Override
    public void selectAll(boolean selectAll) {
        if (mFilterItemAdapter != null) {
            mFilterItemAdapter.selectAll(selectAll);
        }
    }


    @Override
    public void setFilterCategory(IFilterCategory filterCategory) {
        // Updates the existing adapter in place; no view is rebuilt.
        mItem = filterCategory;
        if (mFilterItemAdapter != null) {
            mFilterItemAdapter.setMultiSelect(filterCategory.isMultiSelect());
            mFilterItemAdapter.setItems(filterCategory.getFilterItems());
            mFilterItemAdapter.notifyDataSetChange();
        }
    }

    @Override
    public void setOnFilterItemListener(OnFilterItemListener onFilterItemSelectListener) {
        mOnFilterItemListener = onFilterItemSelectListener;
    }

    @Override
    public void showLabel(boolean showLabel) {
        mShowLabel = showLabel;
    }
}
