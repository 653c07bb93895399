/*
 * Drives a sign-up screen where a parent picks care type, age, class size, time point and meals
 * for a store. The store id from the arguments goes to the presenter, and onGetStoreCourseFilter
 * stores the returned StoreFilterMap and loads five FilterGridAdapters. Picking care type, then
 * age, then size, then time point runs a chain of update methods: each builds an underscore-joined
 * id key, asks the map for the allowed ids at the next level, then opens the next panel. At the
 * end, findCourse builds the full key to look up the course whose price is shown and which is sent
 * to FillEnrollInfoActivity.
 */
package com.garlanix.tg.parent.ui.store.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.widget.dialog.ToastUtil;
import com.garlanix.tg.parent.enums.StoreTrustType;
import com.garlanix.tg.parent.ui.course.activity.FillEnrollInfoActivity;
import com.garlanix.tg.parent.ui.course.bean.EntSearchResultParcelableBean;
import com.garlanix.tg.parent.ui.course.bean.SearchParamBean;
import com.garlanix.tg.parent.ui.store.adapter.FilterGridAdapter;
import com.garlanix.tg.parent.ui.store.contract.SignUpContract;
import com.garlanix.tg.parent.ui.store.model.StoreCourse;
import com.garlanix.tg.parent.ui.store.model.StoreCourseMeal;
import com.garlanix.tg.parent.ui.store.model.StoreCourseType;
import com.garlanix.tg.parent.ui.store.model.StoreFilter;
import com.garlanix.tg.parent.ui.store.model.StoreFilterMap;
import com.garlanix.tg.parent.ui.store.model.StoreFoodSettings;
import com.garlanix.tg.parent.ui.store.presenter.SignUpPresenter;
import com.garlanix.tg.parent.ui.store.utils.TypeUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *  报名
 */
public class SignUpFragment extends MVPFragment<SignUpPresenter> implements SignUpContract.View {

    /**
     * Views bound by ButterKnife: the tv_ labels show the current choice at each level, the iv_
     * arrows show whether each panel is open, ll_ layouts are the panels, and rv_ lists hold the
     * option grids.
     */
    @BindView(R.id.tv_food_type)
    TextView mFoodType;
    @BindView(R.id.iv_food_type)
    ImageView mFoodTypeArrow;
    @BindView(R.id.tv_money_1)
    TextView mTvMoney1;
    @BindView(R.id.tv_money_2)
    TextView mTvMoney2;
    @BindView(R.id.tv_time_point_type)
    TextView mTimePointType;
    @BindView(R.id.tv_size_type)
    TextView mSizeType;
    @BindView(R.id.tv_grade_type)
    TextView mGradeType;
    @BindView(R.id.tv_trust_type)
    TextView mTrustType;
    @BindView(R.id.iv_time_point_type)
    ImageView mTimePointTypeArrow;
    @BindView(R.id.iv_trust_type)
    ImageView mTrustTypeArrow;
    @BindView(R.id.iv_grade_type)
    ImageView mGradeTypeArrow;
    @BindView(R.id.iv_size_type)
    ImageView mSizeTypeArrow;
    @BindView(R.id.ll_trust_list)
    LinearLayout mTrustListLayout;
    @BindView(R.id.ll_grade_list)
    LinearLayout mGradeListLayout;
    @BindView(R.id.ll_size_list)
    LinearLayout mSizeListLayout;
    @BindView(R.id.ll_time_point_list)
    LinearLayout mTimePointLayout;
    @BindView(R.id.ll_food_list)
    LinearLayout mFoodLayout;
    @BindView(R.id.ll_root_time_point)
    LinearLayout mRootTimePointLayout;
    @BindView(R.id.ll_root_size)
    LinearLayout mRootSizeLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_trust_list)
    RecyclerView mTrustList;
    @BindView(R.id.rv_grade_list)
    RecyclerView mGradeList;
    @BindView(R.id.rv_size_list)
    RecyclerView mSizeList;
    @BindView(R.id.rv_time_point_list)
    RecyclerView mTimePointList;
    @BindView(R.id.rv_food_list)
    RecyclerView mFoodList;
    /**
     * Store details copied from the fragment arguments in initData and passed on unchanged in
     * jump2Enroll.
     */
    private String mStoreName;
    private String mStoreAddress;
    private String mStoreDoorNumber;
    private String mStoreId;
    /**
     * One single-choice grid per level (trust, grade, size, time point) plus a multi-choice food
     * grid; all are created in initEventAndData and filled in initFilter.
     */
    private FilterGridAdapter mTrustAdapter;
    private FilterGridAdapter mGradeAdapter;
    private FilterGridAdapter mSizeAdapter;
    private FilterGridAdapter mTimePointAdapter;
    private FilterGridAdapter mFoodAdapter;

    /**
     * Parallel to mListArrow: index i here pairs with arrow i there, and collapseMenu depends on
     * that pairing, so both lists must keep the same order.
     */
    private List<LinearLayout> mListLayout;
    private List<ImageView> mListArrow;
    /**
     * Null until the presenter reports success. Only findCourse checks it for null, so the other
     * update methods must run only after onGetStoreCourseFilter has set it.
     */
    private StoreFilterMap mStoreFilterMap;

    /**
     * Arguments read later include id, name, address, doorNumber, types, eId and discount.
     */
    public static SignUpFragment newInstance(Bundle args) {
        SignUpFragment fragment = new SignUpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectSignUpFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign_up;
    }

    /**
     * Builds the five grids, wires their click handlers, records the panel and arrow lists, and
     * requests data last. The request comes last because the callback calls setData on adapters
     * that must already exist.
     */
    @Override
    protected void initEventAndData() {
        ((SingleFragmentActivity) mActivity).setToolBar(mToolbar, "报名");
        // Trust, grade and time-point grids use 4 columns; size and food use 3.
        mTrustList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mGradeList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mSizeList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mTimePointList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mFoodList.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        mTrustList.setNestedScrollingEnabled(false);
        mGradeList.setNestedScrollingEnabled(false);
        mSizeList.setNestedScrollingEnabled(false);
        mTimePointList.setNestedScrollingEnabled(false);
        mFoodList.setNestedScrollingEnabled(false);

        // All five adapters share one item layout and differ only in the data and click handling
        // given to them.
        mTrustAdapter = new FilterGridAdapter(getActivity(), R.layout.item_filter_grid);
        mGradeAdapter = new FilterGridAdapter(getActivity(), R.layout.item_filter_grid);
        mSizeAdapter = new FilterGridAdapter(getActivity(), R.layout.item_filter_grid);
        mTimePointAdapter = new FilterGridAdapter(getActivity(), R.layout.item_filter_grid);
        mFoodAdapter = new FilterGridAdapter(getActivity(), R.layout.item_filter_grid);

        mTrustList.setAdapter(mTrustAdapter);
        mSizeList.setAdapter(mSizeAdapter);
        mGradeList.setAdapter(mGradeAdapter);
        mTimePointList.setAdapter(mTimePointAdapter);
        mFoodList.setAdapter(mFoodAdapter);

        // A care type tap re-filters age, class size and meals below it, and then opens the age
        // panel.
        mTrustAdapter.setOnClickListener(new FilterGridAdapter.OnClickListener() {
            @Override
            public void onItemClick(StoreFilter item) {
                if (isSupport(item)) {
                    notifySelect(mTrustAdapter, item);
                    updateAgeAndFoodFilter(true);
                }
            }
        });
        // An age tap re-filters class sizes and then opens either the size panel or, if there are
        // no sizes, the food panel.
        mGradeAdapter.setOnClickListener(new FilterGridAdapter.OnClickListener() {
            @Override
            public void onItemClick(StoreFilter item) {
                if (isSupport(item)) {
                    notifySelect(mGradeAdapter, item);
                    updateSizeFilter(true);
                }
            }
        });
        // A size tap re-filters time points and opens the time-point panel.
        mSizeAdapter.setOnClickListener(new FilterGridAdapter.OnClickListener() {
            @Override
            public void onItemClick(StoreFilter item) {
                if (isSupport(item)) {
                    notifySelect(mSizeAdapter, item);
                    updateTimePointFilter(true);
                }
            }
        });
        // A time-point tap is the last single-choice level: it updates the label and price and
        // then opens the food panel.
        mTimePointAdapter.setOnClickListener(new FilterGridAdapter.OnClickListener() {
            @Override
            public void onItemClick(StoreFilter item) {
                if (isSupport(item)) {
                    notifySelect(mTimePointAdapter, item);
                    updateTimePoint(true);
                }
            }
        });
        // Food skips isSupport because notifyMultiSelect checks enabled itself and shows the same
        // toast.
        mFoodAdapter.setOnClickListener(new FilterGridAdapter.OnClickListener() {
            @Override
            public void onItemClick(StoreFilter item) {
                notifyMultiSelect(item);
                mFoodType.setText(mFoodAdapter.getSelectName());
            }
        });
        // Order must match mListArrow: trust, grade, size, time point, food.
        mListLayout = new ArrayList<>();
        mListLayout.add(mTrustListLayout);
        mListLayout.add(mGradeListLayout);
        mListLayout.add(mSizeListLayout);
        mListLayout.add(mTimePointLayout);
        mListLayout.add(mFoodLayout);

        mListArrow = new ArrayList<>();
        mListArrow.add(mTrustTypeArrow);
        mListArrow.add(mGradeTypeArrow);
        mListArrow.add(mSizeTypeArrow);
        mListArrow.add(mTimePointTypeArrow);
        mListArrow.add(mFoodTypeArrow);

        initData();
    }

    /**
     * Final step of the chain: shows the chosen time point and refreshes the price. When changed
     * is true, the tap came from the time-point grid, so the food panel opens next.
     */
    private void updateTimePoint(boolean changed) {
        StoreFilter currentFilter = mTimePointAdapter.getCurrentFilter();
        if (currentFilter != null) {
            mTimePointType.setText(currentFilter.getName());
        }
        if (changed) {
            collapseMenu(mFoodLayout);
        }
        updateCoursePrice(findCourse());
    }

    /**
     * Single choice: the tapped item becomes selected and every other item in the adapter is
     * cleared. Tapping an item that is already selected leaves it selected. The grid is redrawn
     * even when nothing changed.
     */
    private void notifySelect(FilterGridAdapter adapter, StoreFilter item) {
        if (item.isEnabled()) {
            for (StoreFilter storeFilter : adapter.getItems()) {
                if (storeFilter == item) {
                    if (!item.isSelect()) {
                        item.setSelect(true);
                    }
                } else {
                    storeFilter.setSelect(false);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns false and shows a toast ("the merchant does not offer this option") for a null or
     * disabled item. Callers use this as the guard before changing any selection.
     */
    private boolean isSupport(StoreFilter item) {
        boolean isSelectable = false;
        if (item != null && item.isEnabled()) {
            isSelectable = true;
        } else {
            ToastUtil.showToast("商家不提供该选项");
        }

        return isSelectable;
    }

    /**
     * Multi-choice rules for the food grid: the "all" (no meal) item excludes all others, and
     * picking any real meal clears "all". For example, with "all" selected, tapping lunch turns
     * lunch on and "all" off; tapping lunch again leaves nothing selected.
     */
    public void notifyMultiSelect(StoreFilter item) {
        if (item.isEnabled()) {
            // Tapping "all" toggles it and clears every meal. If "all" was already selected, the
            // result has no item selected at all.
            if ("all".equals(item.getParams())) {
                for (StoreFilter filter : mFoodAdapter.getItems()) {
                    if (filter == item) {
                        filter.setSelect(!filter.isSelect());
                    } else {
                        filter.setSelect(false);
                    }
                }
            } else {
                // Other selected meals are kept. Only the "all" item is cleared, so several meals
                // can be selected together.
                for (StoreFilter filter : mFoodAdapter.getItems()) {
                    if (filter == item) {
                        filter.setSelect(!filter.isSelect());
                    } else if ("all".equals(filter.getParams())) {
                        filter.setSelect(false);
                    }
                }
            }
            mFoodAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast("商家不提供该选项");
        }
    }

    /**
     * Shared by price display and by jump2Enroll, so the course that is enrolled is the one found
     * from the current selections.
     */
    private StoreCourse findCourse() {
        if (mStoreFilterMap == null || mTrustAdapter.getCurrentFilter() == null
                || mGradeAdapter.getCurrentFilter() == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(mTrustAdapter.getCurrentFilter().getId()).append("_");
        builder.append(mGradeAdapter.getCurrentFilter().getId());
        // Price keys are built as careType_age[_classSize[_timePoint]], e.g. "2_5_3_1". The size
        // and time-point parts are added only when the care type and age pair has class sizes.
        // Without a current care type and age selection, nothing is found.
        List<Integer> sizeIds = mStoreFilterMap.getClassSizeAgeMap().get(builder.toString());
        if (sizeIds != null && !sizeIds.isEmpty()) {
            StoreFilter sizeFilter = mSizeAdapter.getCurrentFilter();
            if (sizeFilter != null) {
                builder.append("_").append(sizeFilter.getId());
                StoreFilter timePointFilter = mTimePointAdapter.getCurrentFilter();
                if (timePointFilter != null) {
                    builder.append("_").append(timePointFilter.getId());
                }
            }
        }
        String key = builder.toString();
        // A key with no entry returns null. updateCoursePrice then leaves the price views as they
        // are, and jump2Enroll does nothing.
        return mStoreFilterMap.getCoursePriceMap().get(key);
    }

    /**
     * Second step of the chain, run after a care type or age change. Example: care type id "2" and
     * age id "5" give key "2_5". A non-empty size list continues to the size and time-point steps;
     * otherwise the price is looked up straight away.
     */
    private void updateSizeFilter(boolean changed) {
        StoreFilter currentFilter = mGradeAdapter.getCurrentFilter();
        if (currentFilter != null) {
            mGradeType.setText(currentFilter.getName());
            StringBuilder builder = new StringBuilder();
            builder.append(mTrustAdapter.getCurrentFilter().getId())
                    .append("_").append(currentFilter.getId());
            String key = builder.toString();
            // A missing key, a null list or an empty list all count as "no class sizes" and take
            // the else branch.
            if (mStoreFilterMap.getClassSizeAgeMap().containsKey(key) &&
                    mStoreFilterMap.getClassSizeAgeMap().get(key) != null &&
                    !mStoreFilterMap.getClassSizeAgeMap().get(key).isEmpty()) {
                List<Integer> ids = mStoreFilterMap.getClassSizeAgeMap().get(key);
                mSizeAdapter.updateFilter(ids);
                // Passes false so the nested steps only refresh data and labels. The panel to open
                // is chosen here, by the level the user actually tapped.
                updateTimePointFilter(false);
                if (changed) {
                    collapseMenu(mSizeListLayout);
                }
            } else {
                // With no size level, the food panel comes next after an age tap.
                if (changed) {
                    collapseMenu(mFoodLayout);
                }
                updateCoursePrice(findCourse());
            }
        }
    }

    /**
     * Third step: the key adds the size id to the care type and age ids, e.g. "2_5_3". It reads
     * the trust and grade current filters without null checks, so it relies on both having a
     * selection.
     */
    private void updateTimePointFilter(boolean changed) {
        StoreFilter currentFilter = mSizeAdapter.getCurrentFilter();
        if (currentFilter != null) {
            mSizeType.setText(currentFilter.getName());
            StringBuilder builder = new StringBuilder();
            builder.append(mTrustAdapter.getCurrentFilter().getId())
                    .append("_")
                    .append(mGradeAdapter.getCurrentFilter().getId())
                    .append("_").append(currentFilter.getId());
            String key = builder.toString();
            // When the key is absent, the time-point grid, its label and the price are left as
            // they were.
            if (mStoreFilterMap.getTimePointSizeMap().containsKey(key)) {
                List<Integer> ids = mStoreFilterMap.getTimePointSizeMap().get(key);
                mTimePointAdapter.updateFilter(ids);
                updateTimePoint(false);
                if (changed) {
                    collapseMenu(mTimePointLayout);
                }
            }
        }
    }

    /**
     * Chooses the price unit from the course's care type id, compared as a string with the
     * StoreTrustType ids. Noon and night care show both a monthly and a term price; temporary care
     * shows hourly, day care daily and children care monthly, each in the second view only. A care
     * type that matches none, or a null course, changes nothing.
     */
    private void updateCoursePrice(StoreCourse course) {
        if (course != null) {
            if (StoreTrustType.NOON.getId().equals(TypeUtils.toString(course.getCareTypeId()))
                    || StoreTrustType.NIGHT.getId().equals(TypeUtils.toString(course.getCareTypeId()))) {
                mTvMoney1.setVisibility(View.VISIBLE);
                // %.2f gives two decimals, so a month price of 1200 shows as "1200.00/月".
                mTvMoney1.setText(String.format("%.2f/月", course.getMonthPrice()));
                mTvMoney2.setText(String.format("%.2f/学期", course.getTermPrice()));
            } else if (StoreTrustType.TEMP.getId().equals(TypeUtils.toString(course.getCareTypeId()))) {
                mTvMoney1.setVisibility(View.GONE);
                mTvMoney2.setText(String.format("%.2f/时", course.getHourPrice()));
            } else if (StoreTrustType.DAY.getId().equals(TypeUtils.toString(course.getCareTypeId()))) {
                mTvMoney1.setVisibility(View.GONE);
                mTvMoney2.setText(String.format("%.2f/日", course.getDayPrice()));
            } else if (StoreTrustType.CHILDREN.getId().equals(TypeUtils.toString(course.getCareTypeId()))) {
                mTvMoney1.setVisibility(View.GONE);
                mTvMoney2.setText(String.format("%.2f/月", course.getMonthPrice()));
            }
        }

    }

    /**
     * First step of the chain, run on a care type tap and once in initFilter. It sets the label,
     * shows or hides the size and time-point rows, rebuilds the meal options and the allowed ages,
     * and then goes on to the size step.
     */
    private void updateAgeAndFoodFilter(boolean changed) {
        StoreFilter currentFilter = mTrustAdapter.getCurrentFilter();
        if (currentFilter != null) {
            mTrustType.setText(currentFilter.getName());
            // The size and time-point rows are hidden when no age under this care type has any
            // class size.
            if (findClassSizeByTypeId(currentFilter.getId())) {
                mRootSizeLayout.setVisibility(View.VISIBLE);
                mRootTimePointLayout.setVisibility(View.VISIBLE);
            } else {
                mRootSizeLayout.setVisibility(View.GONE);
                mRootTimePointLayout.setVisibility(View.GONE);
            }

            // Meals are rebuilt first, so every care type change resets the food choice to "no
            // meal".
            updateFoodFilter(currentFilter.getId());

            // Allowed ages come from a map keyed by the care type id alone, without the underscore
            // form used for the deeper levels.
            List<Integer> ids = mStoreFilterMap.getCareTypeAgeMap().get(currentFilter.getId());
            mGradeAdapter.updateFilter(ids);

            updateSizeFilter(false);
            if (changed) {
                collapseMenu(mGradeListLayout);
            }
        }
    }

    /**
     * Enables each meal only if the meal entry whose id equals the care type id offers it (flag 1)
     * and the store's price for it is not 0. The enabled label shows the price per meal. If no
     * meal list or matching entry exists, enabled flags keep their previous values.
     */
    private void updateFoodFilter(String careTypeId) {
        List<StoreCourseMeal> storeCourseMealList = mStoreFilterMap.getStoreCourseMealList();
        if (storeCourseMealList != null) {
            StoreFoodSettings foodSettings = mStoreFilterMap.getStoreFoodSettings();
            StoreCourseMeal foodMeal = null;
            for (StoreCourseMeal meal : storeCourseMealList) {
                // Meal entries are matched by comparing their id with the care type id.
                if (careTypeId.equals(meal.getId())) {
                    foodMeal = meal;
                    break;
                }
            }
            if (foodMeal != null) {
                for (StoreFilter storeFilter : mFoodAdapter.getItems()) {
                    storeFilter.setSelect(false);
                    if ("breakfast".equals(storeFilter.getParams())) {
                        // foodSettings is read without a null check whenever a matching meal entry
                        // exists.
                        if (foodMeal.getBreakFast() == 1 && foodSettings.getBreakFast() != 0) {
                            storeFilter.setEnabled(true);
                            // The plain name is saved the first time, so labels are rebuilt from
                            // it. Example: "午餐" at 10 becomes "午餐(10元/餐)" each time, never
                            // "午餐(10元/餐)(10元/餐)".
                            if (TextUtils.isEmpty(storeFilter.getDefaultName())) {
                                storeFilter.setDefaultName(storeFilter.getName());
                            }
                            storeFilter.setName(storeFilter.getDefaultName() + "(" + foodSettings.getBreakFast() + "元/餐" + ")");
                        } else {
                            storeFilter.setEnabled(false);
                        }
                    } else if ("lunch".equals(storeFilter.getParams())) {
                        if (foodMeal.getLunch() == 1 && foodSettings.getLunch() != 0) {
                            storeFilter.setEnabled(true);
                            if (TextUtils.isEmpty(storeFilter.getDefaultName())) {
                                storeFilter.setDefaultName(storeFilter.getName());
                            }
                            storeFilter.setName(storeFilter.getDefaultName() + "(" + foodSettings.getLunch() + "元/餐" + ")");
                        } else {
                            storeFilter.setEnabled(false);
                        }
                    } else if ("dinner".equals(storeFilter.getParams())) {
                        if (foodMeal.getDinner() == 1 && foodSettings.getDinner() != 0) {
                            storeFilter.setEnabled(true);
                            if (TextUtils.isEmpty(storeFilter.getDefaultName())) {
                                storeFilter.setDefaultName(storeFilter.getName());
                            }
                            storeFilter.setName(storeFilter.getDefaultName() + "(" + foodSettings.getDinner() + "元/餐" + ")");
                        } else {
                            storeFilter.setEnabled(false);
                        }
                    }
                }
            }
        }

        // Clears every selection, then selects index 0, which getFoodList always fills with the
        // "all" item.
        for (StoreFilter storeFilter : mFoodAdapter.getItems()) {
            storeFilter.setSelect(false);
        }
        mFoodAdapter.getItems().get(0).setSelect(true);
        mFoodType.setText(mFoodAdapter.getSelectName());
        mFoodAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true when any class-size key containing the id followed by "_" maps to a non-empty
     * list. Example: id "2" matches key "2_5" if that key has sizes.
     */
    private boolean findClassSizeByTypeId(String id) {
        String key = id + "_";
        Map<String, List<Integer>> map = mStoreFilterMap.getClassSizeAgeMap();
        boolean isExist = false;
        for (Map.Entry<String, List<Integer>> stringListEntry : map.entrySet()) {
            // The match uses contains, not a check on the whole first segment.
            if (stringListEntry.getKey().contains(key)) {
                if (stringListEntry.getValue() != null &&
                        !stringListEntry.getValue().isEmpty()) {
                    isExist = true;
                    break;
                }
            }
        }
        return isExist;
    }

    /**
     * Missing arguments leave the store fields null, and the presenter is then called with a null
     * id.
     */
    private void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mStoreId = arguments.getString("id");
            mStoreName = arguments.getString("name");
            mStoreAddress = arguments.getString("address");
            mStoreDoorNumber = arguments.getString("doorNumber");
        }
        mPresenter.getStoreCourseFilter(mStoreId);
    }

    /**
     * Each header row toggles its own panel, and the sign-up button starts enrollment.
     */
    @OnClick({R.id.rl_trust_type, R.id.rl_grade_type, R.id.rl_size_type,
            R.id.rl_time_point_type, R.id.rl_food_type, R.id.tv_sign_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_trust_type:
                toggleMenu(mTrustListLayout, mTrustTypeArrow);
                break;
            case R.id.rl_grade_type:
                toggleMenu(mGradeListLayout, mGradeTypeArrow);
                break;
            case R.id.rl_size_type:
                toggleMenu(mSizeListLayout, mSizeTypeArrow);
                break;
            case R.id.rl_time_point_type:
                toggleMenu(mTimePointLayout, mTimePointTypeArrow);
                break;
            case R.id.rl_food_type:
                toggleMenu(mFoodLayout, mFoodTypeArrow);
                break;
            case R.id.tv_sign_up:
                jump2Enroll();
                break;
        }
    }

    /**
     * A visible panel is hidden and its arrow points down. A hidden panel is opened through
     * collapseMenu, which also closes every other panel.
     */
    private void toggleMenu(View layoutView, ImageView arrowView) {
        if (layoutView.getVisibility() == View.VISIBLE) {
            layoutView.setVisibility(View.GONE);
            arrowView.setImageResource(R.drawable.down);
        } else {
            collapseMenu(layoutView);
        }
    }

    /**
     * On failure or a null map, nothing changes, and the grids keep whatever data they had.
     */
    @Override
    public void onGetStoreCourseFilter(boolean isSuccess, StoreFilterMap filterMap) {
        if (isSuccess && filterMap != null) {
            mStoreFilterMap = filterMap;
            initFilter();
        }
    }

    /**
     * Loads all five grids, then runs the cascade once from the care type that filterCourseType
     * pre-selected, without opening any panel, and finally opens the trust panel.
     */
    private void initFilter() {
        mTrustAdapter.setData(filterCourseType(mStoreFilterMap.getCareTypeList()));
        mGradeAdapter.setData(mStoreFilterMap.getAgeList());
        mSizeAdapter.setData(mStoreFilterMap.getClassSizeList());
        mTimePointAdapter.setData(mStoreFilterMap.getTimePointList());
        mFoodAdapter.setData(getFoodList());

        // Must follow setData, because it reads the current filters of the newly loaded adapters.
        updateAgeAndFoodFilter(false);

        collapseMenu(mTrustListLayout);
    }

    /**
     * Returns the map's own care type list after changing it in place: care types not listed in
     * the "types" argument are disabled. The first enabled one is then selected and named in the
     * header. A null list gives an empty list and no selection.
     */
    private List<StoreFilter> filterCourseType(List<StoreFilter> courseTypeList) {
        List<StoreFilter> filters;
        if (courseTypeList != null) {
            filters = courseTypeList;
            // Without a "types" argument, no care type is disabled.
            List<StoreCourseType> courseTypes = (List<StoreCourseType>) getArguments().getSerializable("types");
            if (courseTypes != null) {
                for (StoreFilter filter : filters) {
                    filterCourseType(courseTypes, filter);
                }
            }

            // Only the first enabled care type is selected. If every care type is disabled,
            // nothing is selected and updateAgeAndFoodFilter does nothing.
            for (StoreFilter filter : filters) {
                if (filter.isEnabled()) {
                    filter.setSelect(true);
                    mTrustType.setText(filter.getName());
                    break;
                }
            }
        } else {
            filters = new ArrayList<>();
        }

        return filters;
    }

    /**
     * Disables the filter when no course type in the list has an id equal to the filter's id. It
     * never enables a filter.
     */
    private void filterCourseType(List<StoreCourseType> courseTypes, StoreFilter storeFilter) {
        boolean isSupport = false;
        for (StoreCourseType courseType : courseTypes) {
            if (courseType.getCourseType().equals(storeFilter.getId())) {
                isSupport = true;
                break;
            }
        }
        if (!isSupport) {
            storeFilter.setEnabled(false);
        }
    }

    /**
     * Index 0 must stay the "all" item, because updateFoodFilter selects index 0 as the default.
     * The params strings "all", "breakfast", "lunch" and "dinner" are the keys matched in
     * notifyMultiSelect, updateFoodFilter and jump2Enroll.
     */
    private List<StoreFilter> getFoodList() {
        List<StoreFilter> filters = new ArrayList<>();
        StoreFilter allFilter = new StoreFilter("不需要", "1", "all");
        allFilter.setSelect(true);
        filters.add(allFilter);
        filters.add(new StoreFilter("早餐", "1", "breakfast"));
        filters.add(new StoreFilter("午餐", "1", "lunch"));
        filters.add(new StoreFilter("晚餐", "1", "dinner"));
        return filters;
    }

    /**
     * Runs only when findCourse finds a course. Otherwise the sign-up tap does nothing, with no
     * message.
     */
    private void jump2Enroll() {
        EntSearchResultParcelableBean bean = new EntSearchResultParcelableBean();
        StoreCourse storeCourse = findCourse();
        if (storeCourse != null) {
            bean.setCourseId(storeCourse.getCourseId());
            bean.setAddress(mStoreAddress);
            bean.setDoorNum(mStoreDoorNumber);
            bean.setName(mStoreName);
            // The enterprise id comes from the "eId" argument; getLong returns 0 if it is absent.
            bean.setId(getArguments().getLong("eId"));

            EntSearchResultParcelableBean.CourseBean courseBean = new EntSearchResultParcelableBean.CourseBean();
            courseBean.setAgeId(storeCourse.getAgeId());
            courseBean.setClassSizeId(storeCourse.getClassSizeId());
            courseBean.setCareTypeId(storeCourse.getCareTypeId());
            courseBean.setDprice(storeCourse.getDayPrice());
            courseBean.setTprice(storeCourse.getTermPrice());
            courseBean.setHprice(storeCourse.getHourPrice());
            courseBean.setMprice(storeCourse.getMonthPrice());
            courseBean.setNightcarePointId(storeCourse.getNightPointId());

            bean.setCourse(courseBean);

            SearchParamBean paramBean = new SearchParamBean();
            // Each selected meal sets its flag to 1. The "all" item sets no flag, so choosing "no
            // meal" sends all three unset.
            for (StoreFilter storeFilter : mFoodAdapter.getItems()) {
                if ("breakfast".equals(storeFilter.getParams()) && storeFilter.isSelect()) {
                    paramBean.setBreakfast(1);
                } else if ("lunch".equals(storeFilter.getParams()) && storeFilter.isSelect()) {
                    paramBean.setLunch(1);
                } else if ("dinner".equals(storeFilter.getParams()) && storeFilter.isSelect()) {
                    paramBean.setDinner(1);
                }
            }

            Bundle bundle = new Bundle();
            bundle.putParcelable("response", bean);
            bundle.putSerializable("params", paramBean);
            // The discount from the arguments is forwarded unchanged, and getDouble returns 0.0 if
            // it is absent.
            bundle.putDouble("discount", getArguments().getDouble("discount"));
            startActivity(FillEnrollInfoActivity.getIntent(getActivity(), bundle));
        }
    }

    /**
     * Despite its name, this opens the given panel with an up arrow and hides every other panel
     * with a down arrow, so at most one panel is open. A view not in mListLayout closes them all.
     */
    private void collapseMenu(View view) {
        for (int i = 0; i < mListLayout.size(); i++) {
            // Matches by reference, so the same view object that was added in initEventAndData
            // must be passed.
            if (mListLayout.get(i) == view) {
                view.setVisibility(View.VISIBLE);
                mListArrow.get(i).setImageResource(R.drawable.up);
            } else {
                mListLayout.get(i).setVisibility(View.GONE);
                mListArrow.get(i).setImageResource(R.drawable.down);
            }
        }

    }

}
