/*
 * Builds a single-choice filter over three fixed lesson modes, "全部", "直播" and "录播", and maps the
 * selection to an onlineType request parameter. Taps edit the pending mTempFilterMap, while
 * getOptionsMap reads mSelectFilterMap. The menu label stays the same whatever is chosen.
 */
package com.garlanix.tg.parent.ui.mooc.component;

import android.content.Context;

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

public class OnlineCourseTypeFilter extends OnlineCourseOptionsFilter {
    private List<OnlineCourseFilterOption> mOptions = new ArrayList<>();

    public OnlineCourseTypeFilter(Context context) {
        super(context);

        initViews();
    }

    @Override
    protected List<IFilterView> getAllFilterViews() {
        List<IFilterView> allFilterViews = new ArrayList<>();

        // The three choices are appended to mOptions on each call, before the "onlineType"
        // category is built from them.
        mOptions.add(new OnlineCourseFilterOption("全部"));
        mOptions.add(new OnlineCourseFilterOption("直播"));
        mOptions.add(new OnlineCourseFilterOption("录播"));
        allFilterViews.add(generalFilterViews(generalFilterCategory("", "onlineType", false, mOptions.toArray(new IFilterType[0]))));

        return allFilterViews;
    }

    @Override
    public String getFilterMenuName() {
        int selectOptionSize = getSelectOptionSize();
        if (selectOptionSize == 0) {
        }

        // This label is returned for every selection count.
        return "上课方式";
    }

    @Override
    public Map<String, String> getOptionsMap() {
        if (mSelectFilterMap.isEmpty()) {
            return new HashMap<>();
        }

        Map<String, String> reqParams = new HashMap<>();
        StringBuilder builder = new StringBuilder();
        // Joins the selected ids, each followed by a comma, so a single pick of "录播" yields "录播,".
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
            // A selection containing "全部" means no mode restriction, so no parameter is sent.
            if (optionids.contains("全部")) {
                return new HashMap<>();
            }
            // With the trailing comma dropped, an exact "直播" sends onlineType "2" and anything
            // else sends "1". For example, "录播," becomes "录播" and gives "1".
            boolean isLive = StringUtils.isEqual("直播", optionids.substring(0, optionids.length() - 1));
            reqParams.put("onlineType", String.valueOf(isLive ? 2 : 1));
        }

        return reqParams;
    }

    @Override
    protected void onItemProxyClick(IFilterItemAdapter itemAdapter, IFilterCategory category, IFilterItem item) {
        String token = category.getToken();

        Map<String, IFilterItem> temp;
        if (mTempFilterMap.containsKey(token)) {
            temp = mTempFilterMap.get(token);
        } else {
            temp = new HashMap<>();
            mTempFilterMap.put(token, temp);
        }

        String id = item.getId();
        // At most one pick is kept: tapping the current pick clears it, and tapping another
        // replaces it.
        boolean selected = temp.containsKey(id);
        if (selected) {
            temp.remove(id);
        } else {
            temp.clear();
            temp.put(id, item);
        }

        // Every view's adapter is redrawn, not only the one that was tapped.
        for (IFilterView view : mAllFilterViews) {
            view.getFilterAdapter().notifyDataSetChange();
        }
    }
}
