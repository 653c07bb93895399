/*
 * The grade filter dialog offers multi-select grades for primary, junior and senior school. Each
 * level can include an item with id "-1" that means the whole level. Clicking it clears that
 * level's other picks, and picking any specific grade removes it. When building the request, a
 * "-1" choice is expanded into every real grade id of that level. All selected ids are then joined
 * into one comma list under a single key.
 */
package com.garlanix.tg.parent.ui.teacher.component;

import android.content.Context;

import com.garlanix.tg.framework.widget.filter.IFilterCategory;
import com.garlanix.tg.framework.widget.filter.IFilterItem;
import com.garlanix.tg.framework.widget.filter.IFilterItemAdapter;
import com.garlanix.tg.framework.widget.filter.IFilterView;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.ui.teacher.model.IFilterType;
import com.garlanix.tg.parent.ui.teacher.model.JuniorGradeType;
import com.garlanix.tg.parent.ui.teacher.model.PrimaryGradeType;
import com.garlanix.tg.parent.ui.teacher.model.SeniorGradeType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 年级选项
 */
public class TeacherGradeFilter extends TeacherOptionsFilter {

    public TeacherGradeFilter(Context context) {
        super(context);
    }

    /**
     * Joins every id of the given types except "-1", dropping the trailing comma. For example, ids
     * -1, a, b give "a,b", and an array holding only "-1" gives "".
     */
    private String getAllSelectId(IFilterType[] types) {
        StringBuilder result = new StringBuilder();
        for (IFilterType type : types) {
            if (!"-1".equals(type.getId())) {
                result.append(type.getId()).append(",");
            }
        }
        String allSelectId = result.toString();
        if (!StringUtils.isEmpty(allSelectId)) {
            return allSelectId.substring(0, allSelectId.length() - 1);
        }
        return "";
    }

    @Override
    protected List<IFilterView> getAllFilterViews() {
        // Each level is created multi-select (true), but onItemProxyClick below does not read that
        // flag. The "-1" rule is the only exclusivity it applies.
        List<IFilterView> mAllFilterViews = new ArrayList();
        //小学
        mAllFilterViews.add(generalFilterViews(generalFilterCategory("小学", "primary", true, PrimaryGradeType.values())));
        //初中
        mAllFilterViews.add(generalFilterViews(generalFilterCategory("初中", "junior", true, JuniorGradeType.values())));
        //高中
        mAllFilterViews.add(generalFilterViews(generalFilterCategory("高中", "senior", true, SeniorGradeType.values())));
        return mAllFilterViews;
    }

    @Override
    public String getFilterMenuName() {
        int count = getSelectOptionSize();
        if (count == 0) {
            return "年级";
        }
        return String.format("年级(%d)", count);
    }

    @Override
    public Map<String, String> getOptionsMap() {

        // With nothing confirmed the map is empty and has no recruitGradeList key at all. Once
        // anything is confirmed the key is always present.
        if (mSelectFilterMap.isEmpty()) {
            return new HashMap<String, String>();
        }

        final Map<String, String> params = new HashMap<String, String>();
        final StringBuilder sbToken = new StringBuilder();

        final Set<Entry<String, IFilterCategory>> entrys = mSelectFilterMap.entrySet();
        for (Entry<String, IFilterCategory> entry : entrys) {
            IFilterCategory category = entry.getValue();
            if (category != null) {

                String token = category.getToken();
                List<IFilterItem> items = category.getFilterItems();

                for (IFilterItem filterItem : items) {

                    // A "-1" item stands for the whole level. Its expansion is appended and the
                    // loop stops, so any other ids stored for that level are not sent. A token
                    // other than primary, junior or senior appends nothing here.
                    if ("-1".equals(filterItem.getId())) {
                        if ("primary".equals(token)) {
                            sbToken.append(getAllSelectId(PrimaryGradeType.values())).append(",");
                        } else if ("junior".equals(token)) {
                            sbToken.append(getAllSelectId(JuniorGradeType.values())).append(",");
                        } else if ("senior".equals(token)) {
                            sbToken.append(getAllSelectId(SeniorGradeType.values())).append(",");
                        }
                        break;
                    }
                    sbToken.append(filterItem.getId()).append(",");
                }
            }
        }
        // All levels share one builder with a comma after each part. For example, "a,b," + "c,"
        // becomes "a,b,c" after the last comma is cut. Level order follows HashMap iteration.
        String result = sbToken.toString();
        if (!StringUtils.isEmpty(result)) {
            result = (result.substring(0, result.length() - 1));
        }
        params.put("recruitGradeList", result);
        return params;
    }

    @Override
    protected void onItemProxyClick(IFilterItemAdapter adapter, IFilterCategory category, IFilterItem filterItem) {

        // This replaces the base toggle. A second tap removes an item. Picking "-1" wipes the
        // level's other picks, and picking a specific grade removes "-1", so "-1" never sits
        // beside other ids in one level.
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

            if ("-1".equals(key)) {
                items.clear();
            } else {
                items.remove("-1");
            }
            items.put(key, filterItem);
        }
        // The adapter reads selection from mTempFilterMap, so refreshing it repaints the toggled
        // state.
        adapter.notifyDataSetChange();
    }
}
