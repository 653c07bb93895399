/*
 * Builds a multi-select subject filter for the online-course list from the given subjects plus an
 * all-subjects entry, and turns the selection into request parameters. Taps edit the pending
 * mTempFilterMap per category token. The menu label and getOptionsMap read mSelectFilterMap, which
 * the constructor can seed with one subject chosen by id. Picking "全部科目" and picking specific
 * subjects are kept mutually exclusive while tapping.
 */
package com.garlanix.tg.parent.ui.mooc.component;

import android.content.Context;

import com.garlanix.tg.framework.widget.filter.FilterList;
import com.garlanix.tg.framework.widget.filter.IFilterCategory;
import com.garlanix.tg.framework.widget.filter.IFilterItem;
import com.garlanix.tg.framework.widget.filter.IFilterItemAdapter;
import com.garlanix.tg.framework.widget.filter.IFilterView;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseFilterOption;
import com.garlanix.tg.parent.ui.teacher.model.IFilterType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnlineCourseSubjectFilter extends OnlineCourseOptionsFilter {
    private List<OnlineCourseFilterOption> mOptions;

    public OnlineCourseSubjectFilter(Context context, List<OnlineCourseFilterOption> subjects, String subjectId) {
        super(context);

        this.mOptions = subjects;
        initViews(subjectId);
    }

    @Override
    protected List<IFilterView> getAllFilterViews() {
        List<IFilterView> allFilterViews = new ArrayList<>();

        // The all-subjects choice is appended to the end of mOptions before the "subject" category
        // is built from it.
        mOptions.add(new OnlineCourseFilterOption("全部科目"));
        allFilterViews.add(generalFilterViews(generalFilterCategory("", "subject", true, mOptions.toArray(new IFilterType[0]))));

        return allFilterViews;
    }

    @Override
    public String getFilterMenuName() {
        // With nothing selected the menu shows the prompt "选择科目"; otherwise it shows the count, so
        // two picked subjects give "科目(2)".
        int selectOptionSize = getSelectOptionSize();
        if (selectOptionSize == 0) {
            return "选择科目";
        } else {
            return String.format("科目(%d)", selectOptionSize);
        }
    }

    @Override
    public Map<String, String> getOptionsMap() {
        if (mSelectFilterMap.isEmpty()) {
            return new HashMap<>();
        }

        Map<String, String> reqParams = new HashMap<>();
        StringBuilder builder = new StringBuilder();
        // Joins the id of every selected item across all categories, each followed by a comma, so
        // ids 3 and 7 give "3,7,".
        for (Map.Entry<String, IFilterCategory> entry : mSelectFilterMap.entrySet()) {
            IFilterCategory value = entry.getValue();
            if (value != null) {
                for (IFilterItem filterItem : value.getFilterItems()) {
                    builder.append(filterItem.getId());
                    builder.append(",");
                }
            }
        }

        String optionids = builder.toString();
        if (!StringUtils.isEmpty(optionids)) {
            // Any joined text containing the all-subjects label means no subject restriction, so
            // an empty map is returned. This is a substring test on the whole joined string.
            if (optionids.contains("全部科目")) {
                return new HashMap<>();
            }
            // Drops the trailing comma, so "3,7," is sent as courseContentStr "3,7".
            reqParams.put("courseContentStr", optionids.substring(0, optionids.length() - 1));
        }

        return reqParams;
    }

    /**
     * Builds the base views, then preselects the subject whose id equals subjectId. An empty id or
     * no matching item leaves nothing selected.
     */
    protected void initViews(String subjectId) {
        super.initViews();

        if (!StringUtils.isEmpty(subjectId)) {
            // Reads the first filter view, so it has to run after super.initViews() has filled
            // mAllFilterViews.
            for (IFilterItem item : mAllFilterViews.get(0).getFilterCategory().getFilterItems()) {
                if (StringUtils.isEqual(item.getId(), subjectId)) {
                    // Stores the match as a one-item category under the "subject" token, as if it
                    // had been picked. It then refreshes the menu label, and the loop stops at the
                    // first match.
                    IFilterCategory tempCategory = new FilterList();
                    tempCategory.setToken("subject");
                    List<IFilterItem> list = new ArrayList<>();
                    list.add(item);
                    tempCategory.setFilterItems(list);

                    mSelectFilterMap.put("subject", tempCategory);
                    updateMenuName();
                    break;
                }
            }
        }
    }

    @Override
    protected void onItemProxyClick(IFilterItemAdapter itemAdapter, IFilterCategory category, IFilterItem item) {
        String token = category.getToken();

        Map<String, IFilterItem> temp;
        // Pending picks are kept per category token, each as its own map of id to item, created on
        // the first tap.
        if (mTempFilterMap.containsKey(token)) {
            temp = mTempFilterMap.get(token);
        } else {
            temp = new HashMap<>();
            mTempFilterMap.put(token, temp);
        }

        String id = item.getId();
        boolean selected = temp.containsKey(id);
        // Tapping a picked item unpicks it. A new pick of "全部科目" drops every other pick, and a new
        // pick of any other subject drops "全部科目", which keeps the two apart.
        if (selected) {
            temp.remove(id);
        } else {
            if ("全部科目".equals(id)) {
                temp.clear();
            } else {
                temp.remove("全部科目");
            }
            temp.put(id, item);
        }

        // Only the adapter that was tapped is redrawn.
        itemAdapter.notifyDataSetChange();
    }
}
