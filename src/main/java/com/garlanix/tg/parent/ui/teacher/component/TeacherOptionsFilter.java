/*
 * The base for filter dialogs that have confirm and reset buttons. Taps edit a pending
 * per-category selection. Confirm turns that into the committed selection that menu names, counts
 * and request maps read. show rebuilds the pending state from the committed one, so edits
 * dismissed without confirming are lost. close drops pending state, and reset clears both.
 * Subclasses supply the category views, layout and request map, and can override the click rule.
 */
package com.garlanix.tg.parent.ui.teacher.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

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
import com.garlanix.tg.parent.ui.teacher.model.IFilterType;
import com.garlanix.tg.parent.ui.teacher.model.TeacherFilterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 带确认和重置的选项筛选弹框基类
 */
public abstract class TeacherOptionsFilter extends BaseTeacherOptionsFilter implements View.OnClickListener {

    /**
     * Committed selection: category token mapped to a category holding the confirmed items. It is
     * written by confirm and cleared by reset.
     */
    protected Map<String, IFilterCategory> mSelectFilterMap = new HashMap<String, IFilterCategory>();
    /**
     * Pending selection while the dialog is open: token mapped to (item id → item). Adapters read
     * it through isFilterSelected.
     */
    protected Map<String, Map<String, IFilterItem>> mTempFilterMap = new HashMap<String, Map<String, IFilterItem>>();
    protected View mView;

    /**
     * This holds the views made by the latest getFilterLayout call. reset and show iterate them
     * and skip the work when the list is null or empty.
     */
    protected List<IFilterView> mAllFilterViews;

    /**
     * initViews runs inside this constructor and calls the overridable getLayoutId, initContainer
     * and getAllFilterViews. Those run before any subclass field initializers or constructor body.
     */
    public TeacherOptionsFilter(Context context) {
        super(context);
        initViews();
    }

    @Override
    public void close() {
        super.close();
        // Pending edits are discarded on close. The next show rebuilds them from the committed
        // map.
        mTempFilterMap.clear();
    }

    protected void confirm() {

        // Tokens whose pending map is null or empty are skipped, so a category with every item
        // deselected disappears from the committed selection. Item order inside each category
        // follows HashMap iteration.
        mSelectFilterMap.clear();
        if (!mTempFilterMap.isEmpty()) {
            Set<Entry<String, Map<String, IFilterItem>>> entrys = mTempFilterMap.entrySet();
            for (Entry<String, Map<String, IFilterItem>> entry : entrys) {
                Map<String, IFilterItem> items = entry.getValue();
                String token = entry.getKey();
                if (items != null && !items.isEmpty()) {

                    IFilterCategory category = new FilterList();
                    category.setToken(token);
                    List<IFilterItem> filterItems = new ArrayList<IFilterItem>();

                    Set<Entry<String, IFilterItem>> subEntrys = items.entrySet();
                    for (Entry<String, IFilterItem> subEntry : subEntrys) {
                        filterItems.add(subEntry.getValue());
                    }
                    category.setFilterItems(filterItems);
                    mSelectFilterMap.put(token, category);
                }
            }
        }
        // The menu name is refreshed before listeners are notified, and the dialog is dismissed
        // last.
        updateMenuName();
        notifyFilterChange();
        dismiss();
    }

    /**
     * Each type is wrapped in a TeacherFilterItem, in array order, under a fresh category carrying
     * the label, token and single/multi flag.
     */
    protected IFilterCategory generalFilterCategory(String label, String token, boolean IsMulti, IFilterType[] types) {

        IFilterCategory category = new FilterList();
        category.setLabel(label);
        category.setToken(token);
        category.setMultiSelect(IsMulti);

        List<IFilterItem> items = new ArrayList<IFilterItem>();
        for (IFilterType type : types) {
            items.add(new TeacherFilterItem(type));
        }
        category.setFilterItems(items);
        return category;
    }

    protected IFilterView generalFilterViews(IFilterCategory category) {
        return generalFilterViews(category, -1);
    }

    protected IFilterView generalFilterViews(IFilterCategory category, int bottomMargin) {
        // The grid is four columns wide. The same category object is given both as the grid's
        // category and as the one used for token lookups.
        final IFilterView filterView = new ColumnFilterView(this, category, 4, bottomMargin, category);
        filterView.setOnFilterItemListener(new OnFilterItemListener() {
            @Override
            public boolean onItemClick(IFilterItem filter) {
                onItemProxyClick(filterView.getFilterAdapter(), category, filter);
                // Selection is recorded by onItemProxyClick, which also refreshes the adapter, and
                // false is returned in every case.
                return false;
            }

            @Override
            public void onItemSelect(IFilterItem filter) {
                onItemProxySelect(filter, filterView);
            }
        });
        return filterView;
    }

    protected abstract List<IFilterView> getAllFilterViews();

    /**
     * Each call builds a new layout and new category views and replaces mAllFilterViews. The views
     * that reset and show refresh are therefore the last set built.
     */
    protected IFilterLayout getFilterLayout() {
        FilterLayout filterLayout = new FilterLayout(mContext) {
            @Override
            protected LinearLayout.LayoutParams generalLayoutParams() {
                return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
        };
        this.mAllFilterViews = getAllFilterViews();
        filterLayout.setFilters(mAllFilterViews);
        return filterLayout;
    }

    @Override
    public int getSelectOptionSize() {
        int count = 0;
        if (!mSelectFilterMap.isEmpty()) {
            Set<Entry<String, IFilterCategory>> entrys = mSelectFilterMap.entrySet();
            for (Entry<String, IFilterCategory> entry : entrys) {
                IFilterCategory category = entry.getValue();
                if (category != null) {
                    // Counts items, not categories. For example, one committed gender item plus
                    // two grade items gives 3.
                    count = count + ListUtils.sizeOf(category.getFilterItems());
                }
            }
        }
        return count;
    }

    @Override
    public View getTeacherFilterView() {
        return mView;
    }

    protected int getLayoutId() {
        return R.layout.teacher_layout_options_filter;
    }

    protected void initContainer() {
        ScrollView mOptionScrollContainer = (ScrollView) mView.findViewById(R.id.option_scroll_container);
        mOptionScrollContainer.addView(getFilterLayout().getFilterLayout());
    }

    protected void initViews() {

        final LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflating with a null parent means the root's layout params are not applied here. The
        // caller that receives getTeacherFilterView decides how it is attached.
        mView = inflater.inflate(getLayoutId(), null);

        mView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mView.findViewById(R.id.tv_confirm).setOnClickListener(this);
        initContainer();
    }

    protected boolean isFilterSelected(String token, IFilterItem filterItem) {
        if (mTempFilterMap.containsKey(token)) {
            // An item counts as selected by id, so two items with the same id in one category show
            // the same state.
            return mTempFilterMap.get(token).containsKey(filterItem.getId());
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // The cancel button is wired to reset, which clears all selections and notifies
            // listeners; it does not close the dialog.
            confirm();
        } else if (v.getId() == R.id.tv_cancel) {
            reset();
        }
    }

    /**
     * This is the default toggle rule. Tapping a stored id removes it. Otherwise single-select
     * categories clear their other picks first, so choosing B after A leaves just B, while
     * multi-select ones keep A and B.
     */
    protected void onItemProxyClick(IFilterItemAdapter adapter, IFilterCategory category, IFilterItem filterItem) {

        final String token = category.getToken();
        Map<String, IFilterItem> items = null;
        if (mTempFilterMap.containsKey(token)) {
            items = mTempFilterMap.get(token);
        } else {
            items = new HashMap<String, IFilterItem>();
            mTempFilterMap.put(token, items);
        }

        final String key = filterItem.getId();
        if (items.containsKey(key)) {
            items.remove(key);
        } else {
            if (!category.isMultiSelect()) {
                items.clear();
            }
            items.put(key, filterItem);
        }
        // Only the tapped category's adapter is refreshed, which is enough because selection is
        // kept per token.
        adapter.notifyDataSetChange();
    }

    protected void onItemProxySelect(IFilterItem filter, IFilterView filterView) {

    }

    /**
     * Both maps are cleared and listeners are notified at once, without waiting for confirm. The
     * views are then told to deselect everything.
     */
    protected void reset() {
        mSelectFilterMap.clear();
        mTempFilterMap.clear();
        updateMenuName();
        notifyFilterChange();
        if (ListUtils.isListEmpty(mAllFilterViews)) {
            return;
        }
        for (IFilterView filterView : mAllFilterViews) {
            filterView.selectAll(false);
        }
    }

    @Override
    public void show() {
        super.show();
        // Pending state is rebuilt from the committed map, so taps made before an earlier dismiss
        // without confirm are not shown again.
        mTempFilterMap.clear();
        if (!mSelectFilterMap.isEmpty()) {
            Set<Entry<String, IFilterCategory>> entrys = mSelectFilterMap.entrySet();
            for (Entry<String, IFilterCategory> entry : entrys) {

                IFilterCategory category = entry.getValue();
                // Categories that are null or have no items get no pending entry, and
                // isFilterSelected reports false for their tokens.
                if (category != null && !ListUtils.isListEmpty(category.getFilterItems())) {

                    Map<String, IFilterItem> items = new HashMap<String, IFilterItem>();
                    for (IFilterItem filterItem : category.getFilterItems()) {
                        items.put(filterItem.getId(), filterItem);
                    }
                    mTempFilterMap.put(category.getToken(), items);
                }
            }
        }

        if (!ListUtils.isListEmpty(mAllFilterViews)) {
            for (IFilterView filterView : mAllFilterViews) {
                // Every adapter is refreshed so that cells match the rebuilt pending map.
                // getFilterAdapter is assumed non-null for each view.
                filterView.getFilterAdapter().notifyDataSetChange();
            }
        }
    }
}
