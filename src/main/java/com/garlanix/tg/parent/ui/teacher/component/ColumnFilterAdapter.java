/*
 * A grid-cell adapter for filter items. It does not keep its own selection state: it asks the
 * owning column view's options filter whether an item is picked under that view's category token.
 * Each cell is inflated from the teacher item layout.
 */
package com.garlanix.tg.parent.ui.teacher.component;

import android.content.Context;

import com.garlanix.tg.framework.widget.filter.IFilterItem;
import com.garlanix.tg.framework.widget.filter.DefaultFilterItemAdapter;
import com.garlanix.tg.parent.R;

import java.util.List;

/**
 * 每行N列的列表适配器
 */

class ColumnFilterAdapter extends DefaultFilterItemAdapter {
    final ColumnFilterView columnView;

    ColumnFilterAdapter(ColumnFilterView columnView, Context context, List<IFilterItem> items) {
        super(context, items);
        this.columnView = columnView;
    }

    @Override
    protected boolean isSelected(IFilterItem filterItem) {
        // This reads the filter's pending map, not its confirmed one, so cells show edits made
        // since the dialog opened.
        return columnView.teacherFilter.isFilterSelected(columnView.category.getToken(), filterItem);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.teacher_item_filter;
    }
}
