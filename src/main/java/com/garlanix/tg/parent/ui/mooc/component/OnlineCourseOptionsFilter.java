/*
 * Base class for the online-course option filters, holding selection in two stages. Showing the
 * panel copies confirmed choices into pending ones, and item clicks edit only the pending map,
 * which adapters render from through isFilterSelected. confirm copies non-empty pending groups
 * back into the confirmed map, updates the menu title, notifies listeners and dismisses, while
 * close discards pending edits. Subclasses supply the group views through getAllFilterViews and
 * must call initViews themselves once the fields that method reads are set.
 */
package com.garlanix.tg.parent.ui.mooc.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.common.util.DensityUtils;
import app.common.util.ListUtils;

import com.garlanix.tg.framework.widget.filter.FilterLayout;
import com.garlanix.tg.framework.widget.filter.FilterList;
import com.garlanix.tg.framework.widget.filter.IFilterCategory;
import com.garlanix.tg.framework.widget.filter.IFilterItem;
import com.garlanix.tg.framework.widget.filter.IFilterItemAdapter;
import com.garlanix.tg.framework.widget.filter.IFilterLayout;
import com.garlanix.tg.framework.widget.filter.IFilterView;
import com.garlanix.tg.framework.widget.filter.OnFilterItemListener;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.teacher.component.BaseTeacherOptionsFilter;
import com.garlanix.tg.parent.ui.teacher.model.IFilterType;
import com.garlanix.tg.parent.ui.teacher.model.TeacherFilterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class OnlineCourseOptionsFilter extends BaseTeacherOptionsFilter
    implements View.OnClickListener {

  /**
   * 放选中项与需要数据中的选中项
   */
  protected Map<String, IFilterCategory> mSelectFilterMap = new HashMap<>();

  /**
   * 当前选 中的临时数据，默认放置选中项，点击"确认"的时候更新{@link #mSelectFilterMap}
   */
  protected Map<String, Map<String, IFilterItem>> mTempFilterMap = new HashMap<>();

  /**
   * Root view inflated by initViews and returned as the filter panel; it stays null until
   * initViews runs.
   */
  protected View mView;
  /**
   * Filled by getFilterLayout; show, reset and subclass click handlers walk this list to refresh
   * the views.
   */
  protected List<IFilterView> mAllFilterViews;

  public OnlineCourseOptionsFilter(Context context) {
    super(context);
  }

  protected abstract List<IFilterView> getAllFilterViews();

  @Override public void close() {
    super.close();
    // Pending edits that were not confirmed are thrown away, and the next show rebuilds them from
    // the confirmed state.
    mTempFilterMap.clear();
  }

  protected IFilterLayout getFilterLayout() {
    FilterLayout filterLayout = new FilterLayout(mContext) {
      @Override protected LinearLayout.LayoutParams generalLayoutParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return params;
      }
    };
    // Stored here because later refreshes need the same view list that the layout displays.
    mAllFilterViews = getAllFilterViews();
    filterLayout.setFilters(mAllFilterViews);
    return filterLayout;
  }

  protected void initContainer() {
    ScrollView optionContainer = mView.findViewById(R.id.option_scroll_container);
    IFilterLayout filterLayout = getFilterLayout();
    optionContainer.addView(filterLayout.getFilterLayout());
  }

  protected int getLayoutId() {
    return R.layout.layout_online_course_options_filter;
  }

  protected void initViews() {
    // Inflated without a parent; the panel is exposed through getTeacherFilterView.
    mView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
    mView.findViewById(R.id.tv_cancel).setOnClickListener(this);
    mView.findViewById(R.id.tv_confirm).setOnClickListener(this);

    // Must follow inflation, since initContainer looks up the scroll container inside mView.
    initContainer();
  }

  protected IFilterCategory generalFilterCategory(String name, String token, boolean multiSelect,
      IFilterType[] filters) {
    IFilterCategory filterCategory = new FilterList();
    filterCategory.setLabel(name);
    filterCategory.setToken(token);
    filterCategory.setMultiSelect(multiSelect);
    List<IFilterItem> filterItems = new ArrayList<>();
    // Each type is wrapped in a TeacherFilterItem in array order, so item order follows the source
    // list.
    for (IFilterType filter : filters) {
      filterItems.add(new TeacherFilterItem(filter));
    }
    filterCategory.setFilterItems(filterItems);
    return filterCategory;
  }

  protected IFilterView generalFilterViews(IFilterCategory filterCategory) {
    return generalFilterViews(filterCategory, -1);
  }

  protected IFilterView generalFilterViews(final IFilterCategory category, int groupIndex) {
    OnlineCourseFilterColumnView filterView =
        new OnlineCourseFilterColumnView(this, category, 4, DensityUtils.dpToPx(10.0F), DensityUtils.dpToPx(15.0F), category);
    final IFilterView temp = filterView;
    filterView.setOnFilterItemListener(new OnFilterItemListener() {
      @Override public boolean onItemClick(IFilterItem filterItem) {
        // Every click is routed through onItemProxyClick, which subclasses may override.
        onItemProxyClick(temp.getFilterAdapter(), category, filterItem);
        return false;
      }

      @Override public void onItemSelect(IFilterItem filterItem) {
        onItemProxySelect(filterItem, temp);
      }
    });
    return filterView;
  }

  protected void onItemProxySelect(IFilterItem filterItem, IFilterView filterView) {

  }
  protected void onItemProxyClick(IFilterItemAdapter adapter, IFilterCategory category,
      IFilterItem filter) {
    String token = category.getToken();
    Map<String, IFilterItem> select;
    if (mTempFilterMap.containsKey(token)) {
      select = mTempFilterMap.get(token);
    } else {
      select = new HashMap<>();
      mTempFilterMap.put(token, select);
    }

    String id = filter.getId();
    // A second click on a selected id removes it. A click on a new id in a single-select group
    // first clears the group, so at most one item stays selected.
    if (select.containsKey(id)) {
      select.remove(id);
    } else {
      if (!category.isMultiSelect()) {
        select.clear();
      }
      select.put(id, filter);
    }

    // Only the clicked group's adapter is redrawn, which is enough because no other group changes
    // here.
    adapter.notifyDataSetChange();
  }

  protected boolean isFilterSelected(String token, IFilterItem filter) {
    if (mTempFilterMap.containsKey(token)) {
      Map<String, IFilterItem> select = mTempFilterMap.get(token);
      // Lookup is by id, so distinct items that share an id show as selected together.
      return select.containsKey(filter.getId());
    } else {
      return false;
    }
  }

  protected void confirm() {
    // The confirmed map is rebuilt from scratch, so groups emptied during editing drop out.
    mSelectFilterMap.clear();
    if (!mTempFilterMap.isEmpty()) {
      Set<Map.Entry<String, Map<String, IFilterItem>>> tokenSets = mTempFilterMap.entrySet();
      for (Map.Entry<String, Map<String, IFilterItem>> entry : tokenSets) {
        Map<String, IFilterItem> select = entry.getValue();
        String token = entry.getKey();
        // Empty groups are skipped, so getSelectOptionSize and getOptionsMap never see an empty
        // category built here.
        if (select == null || select.isEmpty()) continue;

        IFilterCategory selectCategory = new FilterList();
        selectCategory.setToken(token);

        List<IFilterItem> filterItems = new ArrayList<>();
        Set<Map.Entry<String, IFilterItem>> selectSets = select.entrySet();
        for (Map.Entry<String, IFilterItem> selectSet : selectSets) {
          IFilterItem filterItem = selectSet.getValue();
          filterItems.add(filterItem);
        }
        selectCategory.setFilterItems(filterItems);
        mSelectFilterMap.put(token, selectCategory);
      }
    }

    // Runs after the rebuild, because the menu name counts confirmed items.
    updateMenuName();
    notifyFilterChange();
    dismiss();
  }

  @Override public int getSelectOptionSize() {
    int size = 0;
    if (mSelectFilterMap.isEmpty()) return size;
    Set<Map.Entry<String, IFilterCategory>> entries = mSelectFilterMap.entrySet();
    for (Map.Entry<String, IFilterCategory> entry : entries) {
      IFilterCategory filterCategory = entry.getValue();
      if (filterCategory == null) continue;
      // Sums item counts over the confirmed groups: two items in one group and one in another give
      // 3.
      size += ListUtils.sizeOf(filterCategory.getFilterItems());
    }
    return size;
  }

  /**
   * The cancel button clears both confirmed and pending selections immediately and notifies
   * listeners, so the results drop the cleared filter.
   */
  protected void reset() {
    mSelectFilterMap.clear();
    mTempFilterMap.clear();
    updateMenuName();
    notifyFilterChange();

    if (ListUtils.isListEmpty(mAllFilterViews)) return;
    for (IFilterView iFilterView : mAllFilterViews) {
      // Also clears each view's own selection, so what is shown matches the emptied maps.
      iFilterView.selectAll(false);
    }
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.tv_confirm) {
      confirm();
    } else if (v.getId() == R.id.tv_cancel) {
      reset();
    }
  }

  @Override public View getTeacherFilterView() {
    return mView;
  }

  @Override public void show() {
    super.show();
    // Pending state restarts from the confirmed state each time the panel opens.
    mTempFilterMap.clear();

    if (!mSelectFilterMap.isEmpty()) {
      Set<Map.Entry<String, IFilterCategory>> entries = mSelectFilterMap.entrySet();
      for (Map.Entry<String, IFilterCategory> entry : entries) {
        IFilterCategory filterCategory = entry.getValue();
        if (filterCategory == null || ListUtils.isListEmpty(filterCategory.getFilterItems()))
          continue;

        Map<String, IFilterItem> select = new HashMap<>();
        for (IFilterItem filterItem : filterCategory.getFilterItems()) {
          // Keyed by id, so duplicate ids in a confirmed group collapse into one pending entry.
          select.put(filterItem.getId(), filterItem);
        }

        mTempFilterMap.put(filterCategory.getToken(), select);
      }
    }

    if (!ListUtils.isListEmpty(mAllFilterViews)) {
      for (IFilterView mAllFilterView : mAllFilterViews) {
        // The refresh makes each adapter redraw its marks from the rebuilt pending map.
        mAllFilterView.getFilterAdapter().notifyDataSetChange();
      }
    }
  }
}
