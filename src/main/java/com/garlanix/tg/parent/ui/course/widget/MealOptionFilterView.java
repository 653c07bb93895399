/*
 * A grid filter for meal options that keeps at least one option selected and shows the selected
 * option's price in the container's price text. The constructor installs its own item listener,
 * and setOnFilterItemListener only records an outside listener as a proxy, so the price logic
 * stays in place and the proxy is called after it. The price text is first set when the container
 * view is built, then on each selection; every item must be a MealsOption.
 */
package com.garlanix.tg.parent.ui.course.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garlanix.tg.framework.widget.filter.DefaultFilterItemListener;
import com.garlanix.tg.framework.widget.filter.FilterGridView;
import com.garlanix.tg.framework.widget.filter.IFilterCategory;
import com.garlanix.tg.framework.widget.filter.IFilterItem;
import com.garlanix.tg.framework.widget.filter.IFilterItemAdapter;
import com.garlanix.tg.framework.widget.filter.OnFilterItemListener;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.ui.course.model.MealsOption;

import java.util.List;

/**
 * 课时过滤器
 */
public class MealOptionFilterView extends FilterGridView {
    /**
     * Outside listener, called after each selection's price update.
     */
    private OnFilterItemListener mProxyOnFilterItemListener;
    private TextView mMealPrice;

    public MealOptionFilterView(IFilterCategory category) {
        super(category);
        // Assigns the inherited field directly, so the overridden setter below never replaces this
        // listener.
        mOnFilterItemListener = new DefaultFilterItemListener() {
            @Override
            public boolean onItemClick(IFilterItem item) {
                // Refuses a click on the only selected item so the selection never becomes empty;
                // with two selected, a click on either goes on to the default handling.
                if (item.isSelect() &&
                        ListUtils.sizeOf(getSelectFilters().getFilterItems()) == 1)
                    return false;

                return super.onItemClick(item);
            }

            @Override
            public void onItemSelect(IFilterItem item) {
                super.onItemSelect(item);
                // mMealPrice stays null until getFilterContainerView has run.
                if (mMealPrice != null) {
                    //更新该课时对应的价格
                    MealsOption temp = (MealsOption) item;
                    mMealPrice.setText(TextUtils.isEmpty(temp.getPrice()) ? "" : temp.getPrice().trim());
                }

                if (MealOptionFilterView.this.mProxyOnFilterItemListener != null) {
                    MealOptionFilterView.this.mProxyOnFilterItemListener.onItemSelect(item);
                }
            }
        };
    }

    @Override
    protected View getFilterContainerView(Context context, IFilterCategory filterCategory, IFilterItemAdapter adapter) {
        View filterContainer = super.getFilterContainerView(context, filterCategory, adapter);
        // Looked up in the layout named by getFilterContainerLayoutId.
        mMealPrice = filterContainer.findViewById(R.id.tv_meals_price);
        //初始化一次显示的价格
        if (filterCategory != null && !ListUtils.isListEmpty(filterCategory.getFilterItems())) {

            List<IFilterItem> filterItems = filterCategory.getFilterItems();
            // Each selected item writes the price, so with several selected the last one in list
            // order is shown.
            for (IFilterItem filterItem : filterItems) {
                if (filterItem.isSelect()) {

                    MealsOption temp = (MealsOption) filterItem;
                    mMealPrice.setText(TextUtils.isEmpty(temp.getPrice()) ? "" : temp.getPrice().trim());
                }
            }
        }
        return filterContainer;
    }

    @Override
    protected int getFilterContainerLayoutId() {
        return R.layout.item_meal_filter_container;
    }

    @Override
    public void setOnFilterItemListener(OnFilterItemListener onFilterItemSelectListener) {
        mProxyOnFilterItemListener = onFilterItemSelectListener;
    }
}
