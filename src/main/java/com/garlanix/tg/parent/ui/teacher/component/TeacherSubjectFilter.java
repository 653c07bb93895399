/*
 * Builds the subject menu of the teacher filter bar from two selectable categories: tutoring
 * subjects from TutorialType and interest courses from InterestType. Inherited helpers wrap each
 * category into its own filter view. The menu title counts the selected options. getOptionsMap
 * turns the inherited mSelectFilterMap of selected categories into request parameters, keyed by
 * each category's token.
 */
package com.garlanix.tg.parent.ui.teacher.component;

import android.content.Context;

import com.garlanix.tg.framework.widget.filter.IFilterCategory;
import com.garlanix.tg.framework.widget.filter.IFilterItem;
import com.garlanix.tg.framework.widget.filter.IFilterView;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.ui.teacher.model.InterestType;
import com.garlanix.tg.parent.ui.teacher.model.TutorialType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 家教科目选项过滤栏
 */

public class TeacherSubjectFilter extends TeacherOptionsFilter {

    public TeacherSubjectFilter(Context mContext) {
        super(mContext);
    }

    @Override
    protected List<IFilterView> getAllFilterViews() {
        List<IFilterView> viewList = new ArrayList<>();
        IFilterCategory trainTypeCategory = generalFilterCategory("辅导类", "trainTypeList", true, TutorialType.values());
        viewList.add(generalFilterViews(trainTypeCategory));

        IFilterCategory interestTypeCategory = generalFilterCategory("兴趣类", "interestTypeCourseList", true, InterestType.values());
        viewList.add(generalFilterViews(interestTypeCategory));

        return viewList;
    }

    @Override
    public String getFilterMenuName() {
        // With nothing selected the title stays plain; with three options selected it reads
        // 选择科目(3).
        int selectSize = getSelectOptionSize();
        String menuName;
        if (selectSize == 0) {
            menuName = "选择科目";
        } else {
            menuName = String.format("选择科目(%d)", selectSize);
        }

        return menuName;
    }

    @Override
    public Map<String, String> getOptionsMap() {
        // Both paths return a fresh map, so callers may add entries to it without touching this
        // filter's state.
        if (mSelectFilterMap.isEmpty()) {
            return new HashMap<>();
        }

        Map<String, String> map = new HashMap<>();
        Iterator iterator = mSelectFilterMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, IFilterCategory> entry = (Map.Entry) iterator.next();
            IFilterCategory category = entry.getValue();
            if (category == null) {
                continue;
            }
            String key = category.getToken();

            StringBuilder sb = new StringBuilder();
            List<IFilterItem> filterItemList = category.getFilterItems();
            // Each item's id is appended with a comma, so ids 2 and 5 build "2,5,", and the
            // trailing comma is cut off below to give "2,5".
            for (IFilterItem filterItem : filterItemList) {
                sb.append(filterItem.getId());
                sb.append(",");
            }

            String value = sb.toString();
            // A category with no items yields an empty string and is left out. If two categories
            // share a token, the later one overwrites the earlier.
            if (!StringUtils.isEmpty(value)) {
                map.put(key, value.substring(0, value.length() - 1));
            }
        }

        return map;
    }
}
