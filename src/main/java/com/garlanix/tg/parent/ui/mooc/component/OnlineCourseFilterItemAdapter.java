/*
 * Renders filter items with the online-course item layout, and marks an item as selected when the
 * owning filter's pending selection for the column's category token contains the item's id.
 */
package com.garlanix.tg.parent.ui.mooc.component;

import android.content.Context;

import com.garlanix.tg.framework.widget.filter.DefaultFilterItemAdapter;
import com.garlanix.tg.framework.widget.filter.IFilterItem;
import com.garlanix.tg.parent.R;

import java.util.List;

class OnlineCourseFilterItemAdapter extends DefaultFilterItemAdapter {

  @Override protected boolean isSelected(IFilterItem item) {
    // This reads the pending state, so the marks follow clicks before any confirm.
    return columnView.owner.isFilterSelected(columnView.category.getToken(), item);
  }

  @Override protected int getLayoutId() {
    return R.layout.item_online_course_filter;
  }

  private final OnlineCourseFilterColumnView columnView;

  OnlineCourseFilterItemAdapter(OnlineCourseFilterColumnView columnView, Context context, List<IFilterItem> filterItems) {
    super(context, filterItems);
    this.columnView = columnView;
  }


}
