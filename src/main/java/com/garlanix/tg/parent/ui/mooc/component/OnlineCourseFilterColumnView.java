/*
 * Lays out one group of filter items as a grid row view and hands each item to an adapter that
 * asks the owning options filter whether the item is selected. The owner and category are kept on
 * the view so that adapter can look up selection by the category's token.
 */
package com.garlanix.tg.parent.ui.mooc.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.common.util.DensityUtils;

import com.garlanix.tg.framework.widget.filter.FilterGridView;
import com.garlanix.tg.framework.widget.filter.IFilterCategory;
import com.garlanix.tg.framework.widget.filter.IFilterItem;
import com.garlanix.tg.framework.widget.filter.IFilterItemAdapter;

import java.util.List;

class OnlineCourseFilterColumnView extends FilterGridView {

  final OnlineCourseOptionsFilter owner;
  final IFilterCategory category;

  OnlineCourseFilterColumnView(OnlineCourseOptionsFilter owner, IFilterCategory filterCategory, int column,
      int itemGap, int lineGap, IFilterCategory category) {
    super(filterCategory, column, itemGap, lineGap);
    this.owner = owner;
    this.category = category;
  }

  @Override protected void addChildView(LinearLayout optionContainer, View itemView) {
    LinearLayout.LayoutParams params =
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    // Every item row fills the container width, with 10dp of margin above and 15dp on each side.
    params.topMargin = DensityUtils.dpToPx(10.0F);
    params.rightMargin = params.leftMargin = DensityUtils.dpToPx(15.0F);
    optionContainer.addView(itemView, params);
  }

  @Override
  protected IFilterItemAdapter generateFilterAdapter(Context context, List<IFilterItem> filters) {
    // Passing this view lets the adapter reach the owner and the category.
    return new OnlineCourseFilterItemAdapter(this, context, filters);
  }
}
