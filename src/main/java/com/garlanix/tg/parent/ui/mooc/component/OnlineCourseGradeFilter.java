/*
 * Builds a multi-select grade filter from an ordered option list, splitting the list into up to
 * three grade groups plus a single "全部年级" group, and turns confirmed choices into a request
 * parameter. Clicks edit the shared pending selection under a rule that the "全部年级" item and the
 * specific grades exclude each other, and every group view is refreshed after each click.
 * getOptionsMap reads only confirmed selections, so its result changes only after the base class
 * confirms.
 */
package com.garlanix.tg.parent.ui.mooc.component;

import android.content.Context;

import com.garlanix.tg.framework.widget.filter.IFilterCategory;
import com.garlanix.tg.framework.widget.filter.IFilterItem;
import com.garlanix.tg.framework.widget.filter.IFilterItemAdapter;
import com.garlanix.tg.framework.widget.filter.IFilterView;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseFilterOption;
import com.garlanix.tg.parent.ui.teacher.model.IFilterType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OnlineCourseGradeFilter extends OnlineCourseOptionsFilter {

  private List<OnlineCourseFilterOption> mOptions;

  /**
   * mOptions must be set before initViews runs, because building the container calls
   * getAllFilterViews, which reads it.
   */
  public OnlineCourseGradeFilter(Context context, List<OnlineCourseFilterOption> options) {
    super(context);
    mOptions = options;
    initViews();
  }

  @Override protected List<IFilterView> getAllFilterViews() {
    List<IFilterView> iFilterViews = new ArrayList<>();
    List<IFilterType> primaryList = new ArrayList<>();
    List<IFilterType> middleList = new ArrayList<>();
    List<IFilterType> higherList = new ArrayList<>();
    IFilterCategory lowerFilterCategory, higherFilterCategory, middleFilterCategory;

    // 选项按顺序排列，遇到"六年级"、"初三"、"高三"后切换到下一个学段
    boolean isPrimary = false, isMiddle = false, isHigher = false;
    // Each option goes into the group in progress before its code is checked, so a marker such as
    // "六年级" is the last item of its group. Example: the codes 五年级, 六年级, 初一 put the first two in
    // primary and 初一 in middle. Options after "高三" fall into no group and are dropped.
    for (OnlineCourseFilterOption option : mOptions) {
      if (!isPrimary) {
        primaryList.add(option);
      } else if (!isMiddle) {
        middleList.add(option);
      } else if (!isHigher) {
        higherList.add(option);
      }

      if (StringUtils.isEqual(option.getCode(), "六年级")) {
        isPrimary = true;
      } else if (StringUtils.isEqual(option.getCode(), "初三")) {
        isMiddle = true;
      } else if (StringUtils.isEqual(option.getCode(), "高三")) {
        isHigher = true;
      }
    }
    // A group with no options gets no view, and its token never appears in the selection maps.
    if (!ListUtils.isListEmpty(primaryList)) {
      lowerFilterCategory = generalFilterCategory("", "primary", true,
          primaryList.toArray(new IFilterType[0]));
      iFilterViews.add(generalFilterViews(lowerFilterCategory));
    }
    if (!ListUtils.isListEmpty(middleList)) {
      middleFilterCategory = generalFilterCategory("", "junior", true,
          middleList.toArray(new IFilterType[0]));
      iFilterViews.add(generalFilterViews(middleFilterCategory));
    }
    if (!ListUtils.isListEmpty(higherList)) {
      higherFilterCategory = generalFilterCategory("", "senior", true,
          higherList.toArray(new IFilterType[0]));
      iFilterViews.add(generalFilterViews(higherFilterCategory));
    }

    // The value -1 and the id "全部年级" mark the catch-all choice, and both getOptionsMap and
    // onItemProxyClick test for this id.
    IFilterType allFilterType = new IFilterType() {
      @Override public int getValue() {
        return -1;
      }

      @Override public String getId() {
        return "全部年级";
      }

      @Override public String getName() {
        return "全部年级";
      }

      @Override public String getCode() {
        return "全部年级";
      }
    };
    IFilterCategory allFilterCategory =
        generalFilterCategory("", "all", true, new IFilterType[] { allFilterType });
    iFilterViews.add(generalFilterViews(allFilterCategory));

    return iFilterViews;
  }

  @Override public String getFilterMenuName() {
    // Counts confirmed items across all groups: three gives "年级(3)", and zero shows the prompt.
    int size = getSelectOptionSize();
    return size == 0 ? "选择年级" : String.format("年级(%d)", size);
  }

  @Override public Map<String, String> getOptionsMap() {
    if (mSelectFilterMap.isEmpty()) return new HashMap<>();
    Map<String, String> selects = new HashMap<>();
    StringBuilder grades = new StringBuilder();
    // HashMap order is undefined, so the ids of different groups may be joined in any order.
    for (Map.Entry<String, IFilterCategory> groupEntry : mSelectFilterMap.entrySet()) {
      IFilterCategory filterCategory = groupEntry.getValue();
      if (filterCategory == null) continue;
      for (IFilterItem filter : filterCategory.getFilterItems()) {
        grades.append(filter.getId()).append(",");
      }
    }
    String gradeValue = grades.toString();
    if (!StringUtils.isEmpty(gradeValue)) {
      // A chosen "全部年级" means no grade restriction, so no parameter is sent.
      if (gradeValue.contains("全部年级")) {
        return new HashMap<>();
      }
      // Drops the trailing comma: ids 3 and 4 give "3,4," and then "3,4".
      gradeValue = gradeValue.substring(0, gradeValue.length() - 1);
      selects.put("gradeStr", gradeValue);
    }
    return selects;
  }

  @Override protected void onItemProxyClick(IFilterItemAdapter adapter, IFilterCategory category,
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
    if (select.containsKey(id)) {
      select.remove(id);
    } else {
      // Picking "全部年级" clears every pending group, including its own, before the item is added
      // back below.
      if ("全部年级".equals(id)) {
        Set<Map.Entry<String, Map<String, IFilterItem>>> allSet = mTempFilterMap.entrySet();
        for (Map.Entry<String, Map<String, IFilterItem>> all : allSet) {
          all.getValue().clear();
        }
      } else {
        // Picking any specific grade clears the pending "全部年级" choice.
        Map<String, IFilterItem> allSelect = mTempFilterMap.get("all");
        if (allSelect != null && !allSelect.isEmpty()) allSelect.clear();
      }

      select.put(id, filter);
    }

    // A click can change other groups, so every view redraws, not only the clicked adapter.
    for (IFilterView filterView : mAllFilterViews) {
      filterView.getFilterAdapter().notifyDataSetChange();
    }
  }
}
