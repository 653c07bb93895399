/*
 * The "conditions" filter dialog: gender, experience, education and identity options, plus a
 * minimum/maximum salary range typed into two text fields. Item selection and commit work through
 * the base class's pending/confirmed maps. This class adds a salary check before committing and
 * salary values in the request map. It also clears the salary fields on reset, and lifts the
 * scroll area when the soft keyboard would cover it.
 */
package com.garlanix.tg.parent.ui.teacher.component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.common.util.DensityUtils;

import com.garlanix.tg.framework.widget.filter.IFilterCategory;
import com.garlanix.tg.framework.widget.filter.IFilterItem;
import com.garlanix.tg.framework.widget.filter.IFilterView;
import com.garlanix.tg.framework.widget.filter.OnFilterItemListener;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.DisplayUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.utils.UiUtils;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.common.widget.keyboard.SoftKeyboardSizeWatchLayout;
import com.garlanix.tg.parent.ui.teacher.model.EducationType;
import com.garlanix.tg.parent.ui.teacher.model.ExperienceType;
import com.garlanix.tg.parent.ui.teacher.model.GenderType;
import com.garlanix.tg.parent.ui.teacher.model.IFilterType;
import com.garlanix.tg.parent.ui.teacher.model.IdentityType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 筛选条件
 */
public class TeacherConditionFilter extends TeacherOptionsFilter {

    /**
     * Both fields are set in initContainer, which runs from the superclass constructor. Giving
     * them an initializer would overwrite those views after that call.
     */
    private EditText mEtMinSalary, mEtMaxSalary;

    public TeacherConditionFilter(Context context) {
        super(context);
    }

    /**
     * Education is shown as a flow of chips instead of the four-column grid used for the other
     * categories. Taps still go through the shared onItemProxyClick, so single-select toggling
     * applies.
     */
    private IFilterView generalGraduationFilterView(IFilterCategory category) {

        final IFilterView filterView = new ConditionFlowView(this, category, category);
        filterView.setOnFilterItemListener(new OnFilterItemListener() {
            @Override
            public boolean onItemClick(IFilterItem filter) {
                // Returning false stops ConditionFlowView from firing
                // notifyItemSelect/onItemSelect. The pending map and adapter refresh are handled
                // entirely by onItemProxyClick.
                onItemProxyClick(filterView.getFilterAdapter(), category, filter);
                return false;
            }

            @Override
            public void onItemSelect(IFilterItem filter) {
            }
        });
        return filterView;
    }

    @Override
    protected void confirm() {

        // The salary range is checked only when both fields are filled; one blank side passes and
        // is defaulted later in getOptionsMap.
        String tempMinSalary = mEtMinSalary.getText().toString();
        String tempMaxSalary = mEtMaxSalary.getText().toString();
        if (!StringUtils.isEmpty(tempMinSalary) && !StringUtils.isEmpty(tempMaxSalary)) {
            // Integer.parseInt throws NumberFormatException for text that is not an int, including
            // values beyond the int range.
            int minSalary = Integer.parseInt(tempMinSalary);
            int maxSalary = Integer.parseInt(tempMaxSalary);
            // Equal bounds are rejected too: min 100 and max 100 shows the toast. Returning here
            // skips super.confirm, so nothing is committed and the dialog stays open.
            if (minSalary >= maxSalary) {
                ToastHelper.showToast("筛选价格输入不正确");
                return;
            }
        }
        super.confirm();
    }

    @Override
    protected List<IFilterView> getAllFilterViews() {

        List<IFilterView> mAllFilterViews = new ArrayList<>();
        // Each category here is single-select (false). List order sets the order on screen, and
        // each token becomes a request key in getOptionsMap.
        mAllFilterViews.add(generalFilterViews(generalFilterCategory("性别", "gender", false, GenderType.values())));
        mAllFilterViews.add(generalFilterViews(generalFilterCategory("经验要求", "experienceOption", false, ExperienceType.values())));
        mAllFilterViews.add(generalGraduationFilterView(generalFilterCategory("学历", "graduation", false, getEducationType())));
        mAllFilterViews.add(generalFilterViews(generalFilterCategory("身份", "currentIdentity", false, IdentityType.values())));
        return mAllFilterViews;
    }

    /**
     * These are two education options that reuse the code, id and value of UNDERGRADUATE and
     * GRADUATE but display "and above" labels. Requests therefore carry the plain education ids.
     */
    protected IFilterType[] getEducationType() {
        return new IFilterType[]{new IFilterType() {

            @Override
            public String getCode() {
                return EducationType.UNDERGRADUATE.getCode();
            }

            @Override
            public String getId() {
                return EducationType.UNDERGRADUATE.getId();
            }

            @Override
            public int getValue() {
                return EducationType.UNDERGRADUATE.getValue();
            }

            @Override
            public String getName() {
                return "本科及以上";
            }

        }, new IFilterType() {

            @Override
            public String getCode() {
                return EducationType.GRADUATE.getCode();
            }

            @Override
            public String getId() {
                return EducationType.GRADUATE.getId();
            }

            @Override
            public int getValue() {
                return EducationType.GRADUATE.getValue();
            }

            @Override
            public String getName() {
                return "研究生及以上";
            }

        }};


    }

    @Override
    public String getFilterMenuName() {
        // The count adds up items across all confirmed categories, so one gender plus one identity
        // shows the label with (2).
        int count = getSelectOptionSize();
        if (count == 0) {
            return "筛选条件";
        }
        return String.format("筛选条件(%d)", count);
    }

    @Override
    public Map<String, String> getOptionsMap() {

        // Each confirmed category becomes one entry: token mapped to comma-joined item ids. For
        // example, two picked items with ids 1 and 3 under "gender" give gender=1,3. The id order
        // follows HashMap iteration.
        Map<String, String> params = new HashMap<String, String>();
        if (!mSelectFilterMap.isEmpty()) {

            Set<Entry<String, IFilterCategory>> entrys = mSelectFilterMap.entrySet();
            for (Entry<String, IFilterCategory> entry : entrys) {
                IFilterCategory category = entry.getValue();
                if (category != null) {

                    String key = category.getToken();
                    List<IFilterItem> items = category.getFilterItems();
                    StringBuilder sb = new StringBuilder();
                    for (IFilterItem filterItem : items) {
                        sb.append(filterItem.getId()).append(",");
                    }
                    String result = sb.toString();
                    // An empty item list gives an empty builder, and that token is then left out
                    // rather than sent as an empty value.
                    if (!StringUtils.isEmpty(result)) {
                        params.put(key, result.substring(0, result.length() - 1));
                    }
                }
            }
        }

        // Salary is read live from the text fields, not from a confirmed copy. Text typed after
        // the last confirm is sent as well.
        String tempMinSalary = mEtMinSalary.getText().toString();
        String tempMaxSalary = mEtMaxSalary.getText().toString();

        // Blank bounds fall back to 0 and 99999. minPrice and maxPrice are therefore present in
        // every map this returns, e.g. min blank and max 300 give 0 and 300.
        String minSalary = StringUtils.isEmpty(tempMinSalary) ? "0" : tempMinSalary;
        String maxSalary = StringUtils.isEmpty(tempMaxSalary) ? "99999" : tempMaxSalary;

        params.put("minPrice", minSalary);
        params.put("maxPrice", maxSalary);
        return params;
    }

    @Override
    protected void initContainer() {

        // The option views go into a dedicated container in the condition layout, not into the
        // ScrollView the base class uses.
        LinearLayout mConditionContainer = (LinearLayout) mView.findViewById(R.id.ll_condition_container);
        mConditionContainer.addView(getFilterLayout().getFilterLayout());

        //薪资输入框
        mEtMinSalary = (EditText) mView.findViewById(R.id.et_min_salary);
        mEtMaxSalary = (EditText) mView.findViewById(R.id.et_max_salary);

        final SoftKeyboardSizeWatchLayout keyboardLayout = (SoftKeyboardSizeWatchLayout) mView.findViewById(R.id.keyboard);
        final ScrollView scrollContainer = (ScrollView) mView.findViewById(R.id.option_scroll_container);

        //屏幕高度减去固定尺寸和statusBar高度后的可用高度，键盘超出时抬高滚动区域
        final int availableHeight = DisplayUtils.getScreenHeight(mContext) - DensityUtils.dpToPx(381.0F) - DensityUtils.dpToPx(92.5F) - UiUtils.getStatusBarHeight(mContext);
        keyboardLayout.addOnResizeListener(new SoftKeyboardSizeWatchLayout.OnResizeListener() {
            @Override
            public void onKeyboardPop(int keyboardSize) {
                // Only a keyboard taller than the free height moves anything. For example, a 1000
                // px keyboard against 923 px gives a bottom margin of 77 px, so the scroll area
                // rises by exactly the overlap.
                if (availableHeight < keyboardSize) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) scrollContainer.getLayoutParams();
                    layoutParams.bottomMargin = keyboardSize - availableHeight;
                    scrollContainer.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onKeyboardClose() {
                // On close the margin goes back to 0 whether or not onKeyboardPop raised it.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) scrollContainer.getLayoutParams();
                layoutParams.bottomMargin = 0;
                scrollContainer.setLayoutParams(layoutParams);
            }
        });

    }


    @Override
    protected void reset() {
        // The fields are cleared before super.reset so that its notifyFilterChange sees blank
        // salary. A listener calling getOptionsMap then gets the 0/99999 defaults.
        mEtMinSalary.setText("");
        mEtMaxSalary.setText("");
        super.reset();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.teacher_layout_condition_filter;
    }
}
