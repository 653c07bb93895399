/*
 * Vertical container that stacks one view per IFilterView and answers queries over all of them.
 * setFilters removes the old children and keeps the given list. It adds each filter's view either
 * directly with shared layout params, or wrapped in an item layout chosen through the int
 * constructor. getAllFilter, getAllSelectFilter, isEmptySelect and notifyDataSetChange each loop
 * over that list. A null or empty list counts as no filters.
 */
package com.garlanix.tg.framework.widget.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.common.util.DensityUtils;
import app.common.util.ListUtils;

import com.garlanix.tg.parent.R;

import java.util.ArrayList;
import java.util.List;

public class FilterLayout extends LinearLayout implements IFilterLayout {

    private Context mContext;


    /**
     * Holds the list given to setFilters by reference.
     */
    protected List<IFilterView> mFilterList;
    /**
     * One instance shared by every view added without a wrapper layout.
     */
    private LayoutParams mFilterLayoutParams;
    /**
     * -1 means no wrapper, so views are added directly.
     */
    private int mItemLayoutId = -1;

    public FilterLayout(Context context) {
        super(context);
        init(context);
    }
    private void addCustomView(View child) {
        // Inflated without a parent; the layout needs a ViewGroup with id custom_filter_container
        // to hold the filter view.
        View item = LayoutInflater.from(mContext).inflate(mItemLayoutId, null);
        ViewGroup container = (ViewGroup) item.findViewById(R.id.custom_filter_container);
        container.addView(child);
        addView(item);
    }

    private void init(Context context){
        this.mContext=context;
        this.setOrientation(LinearLayout.VERTICAL);

        mFilterLayoutParams=generalLayoutParams();
    }

    /**
     * Overridable: full width, wrapped height, 10 dp left, right and top margins, and no bottom
     * margin.
     */
    protected LayoutParams generalLayoutParams(){
        LayoutParams params=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);

        params.leftMargin= DensityUtils.dpToPx(10.0F);
        params.rightMargin= DensityUtils.dpToPx(10.0F);
        params.topMargin=DensityUtils.dpToPx(10.0F);
        return params;
    }



    /**
     * 获取筛选分类
     *
     * @return IFilterCategory
     */
    @Override
    public List<IFilterCategory> getAllFilter() {
        List<IFilterCategory> items = new ArrayList<IFilterCategory>();
        if (ListUtils.isListEmpty(mFilterList)) {
            return items;
        }
        for (IFilterView filter : mFilterList) {
            IFilterCategory category = filter.getFilterCategory();
            // Filters with no category are skipped.
            if (category != null) {
                items.add(category);
            }
        }
        return items;
    }

    @Override
    public List<IFilterCategory> getAllSelectFilter() {
        List<IFilterCategory> result = new ArrayList<IFilterCategory>();
        if (ListUtils.isListEmpty(mFilterList)) {
            return result;
        }
        for (IFilterView filterView : mFilterList) {
            // Each entry is a copy holding only the selected enabled items; filters with none are
            // skipped.
            IFilterCategory category = filterView.getSelectFilters();
            if (category != null) {
                result.add(category);
            }
        }
        return result;
    }

    /**
     * 判断是否没有选中项, 不包括disable项
     */
    @Override
    public boolean isEmptySelect() {
        if (ListUtils.isListEmpty(mFilterList)) {
            return true;
        }
        for (IFilterView filterView : mFilterList) {
            // One filter with a selection makes the whole layout non-empty.
            if (!filterView.isEmptySelect()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 通知更新数据
     */
    @Override
    public void notifyDataSetChange() {
        if (ListUtils.isListEmpty(mFilterList)) {
            return;
        }
        for (IFilterView filterView : mFilterList) {
            // Relies on each filter's adapter, which getFilterView creates when setFilters adds
            // the views.
            filterView.getFilterAdapter().notifyDataSetChange();
        }
    }

    protected void removeAllChildViews() {
        if (getChildCount() > 0) {
            removeAllViews();
        }
    }

    /**
     * 设置过滤条件
     */
    @Override
    public void setFilters(List<IFilterView> filterItems) {
        if (!ListUtils.isListEmpty(mFilterList)) {
            // Drops the old list without clearing it, so a list the caller passed in before stays
            // intact.
            mFilterList = new ArrayList<IFilterView>();
        }
        removeAllChildViews();
        // An empty input removes all views and leaves an empty list.
        if (ListUtils.isListEmpty(filterItems)) {
            return;
        }
        // Kept by reference, not copied.
        mFilterList = filterItems;


        if (mItemLayoutId != -1) {
            for (IFilterView filterView : filterItems) {
                // Each filter view is built once here and placed inside its own inflated wrapper.
                addCustomView(filterView.getFilterView(mContext));
            }


        } else {
            for (IFilterView filterView : filterItems) {
                // getFilterView is called twice, once to test for null and again for the view
                // added; with BaseFilterView each call builds a new adapter, so getFilterAdapter
                // refers to the one from the second call.
                if (filterView.getFilterView(mContext) == null) {
                    continue;
                }
                addView(filterView.getFilterView(mContext), mFilterLayoutParams);
            }
        }
    }

    public FilterLayout(Context context, int itemLayoutId) {
        this(context);
        // Only this constructor sets a wrapper layout; the others leave -1.
        this.mItemLayoutId = itemLayoutId;
    }

    public FilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilterLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    public View getFilterLayout() {
        return this;
    }
}
