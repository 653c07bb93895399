/*
 * Shows two tabs, 1-to-1 interest and 1-to-1 coach, above one shared filter grid. Each tab's
 * category is loaded through ProductTemplatePresenter on first need and cached in
 * mFilterCategoryMap by catalog code. Switching tabs reuses a cached category or requests a
 * missing one. Selection spans both cached categories: selecting an item clears every other item
 * in both. getAllSelectFilter reports the selected items plus a "catalog" category derived from
 * the first selected category's token. The layout starts on the interest tab.
 */
package com.garlanix.tg.parent.ui.store.widget.filter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garlanix.tg.framework.widget.filter.FilterList;
import com.garlanix.tg.framework.widget.filter.IFilterCategory;
import com.garlanix.tg.framework.widget.filter.IFilterItem;
import com.garlanix.tg.framework.widget.filter.IFilterView;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.enums.ProductTypeCode;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.course.model.product.ProductAttribute;
import com.garlanix.tg.parent.ui.course.model.product.ProductTemplate;
import com.garlanix.tg.parent.ui.course.utils.CourseHelper;
import com.garlanix.tg.parent.ui.store.contract.ProductTemplateContract;
import com.garlanix.tg.parent.ui.store.presenter.ProductTemplatePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 有一个loading过程的筛选布局, 包含1to1兴趣班/私教课两个筛选项
 */
public class HomeTabLoadingFilterLayout extends HomeFilterLayout implements ProductTemplateContract.View {

    private ProductTemplatePresenter mPresenter = new ProductTemplatePresenter();

    /**
     * Created once by the first initFilterGridView call and then reused by swapping its category
     * on each tab switch.
     */
    private HomeFilterGridView mFilterGridView;

    // 目录编码
    private String mCatalogCode;

    private TextView mTabInterest;
    private TextView mTabCoach;

    /**
     * Keyed by catalog code. An entry is added only after a successful load whose attribute has
     * options, and an existing entry stops that tab from reloading.
     */
    private Map<String, IFilterCategory> mFilterCategoryMap = new HashMap<>();

    public HomeTabLoadingFilterLayout(Context context) {
        super(context);
        // switchTab is not called here, so the initial tab colors come from the inflated layout.
        mCatalogCode = ProductTypeCode.ONE_TO_ONE_INTEREST.getStringCode();
        initIndicators(context);
    }

    private void initFilterGridView(IFilterCategory filterCategory) {
        // The first call creates the grid with its label hidden and installs it through
        // setFilters. Later calls only call setFilterCategory on the same grid.
        if (mFilterGridView == null) {
            mFilterGridView = new HomeFilterGridView(filterCategory, 4);
            mFilterGridView.showLabel(false);
            List<IFilterView> list = new ArrayList<>();
            list.add(mFilterGridView);
            setFilters(list);
        } else {
            mFilterGridView.setFilterCategory(filterCategory);
        }
    }

    private void initIndicators(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_home_oto_indicator, null);
        mTabInterest = (TextView) view.findViewById(R.id.tab_interest_classes);
        mTabCoach = (TextView) view.findViewById(R.id.tab_coach_classes);
        mTabInterest.setOnClickListener(v -> {
            switchTab(ProductTypeCode.ONE_TO_ONE_INTEREST.getStringCode());
        });
        mTabCoach.setOnClickListener(v -> {
            switchTab(ProductTypeCode.ONO_TO_ONE_COACH.getStringCode());
        });
        // The tab strip is added as a child of this layout; removeAllChildViews is overridden
        // below as a no-op.
        addView(view);
    }

    private void switchTab(String selectType) {
        // Clicking the current tab does nothing. Otherwise the code is updated first, because the
        // load callback reads mCatalogCode to pick its token and cache key.
        if (StringUtils.isEqual(mCatalogCode, selectType)) {
            return;
        }
        mCatalogCode = selectType;
        if (StringUtils.isEqual(ProductTypeCode.ONE_TO_ONE_INTEREST.getStringCode(), mCatalogCode)) {
            // The active tab is drawn in #FF333333 and the other tab in #FF666666.
            mTabInterest.setTextColor(Color.parseColor("#FF333333"));
            mTabCoach.setTextColor(Color.parseColor("#FF666666"));
        } else {
            mTabCoach.setTextColor(Color.parseColor("#FF333333"));
            mTabInterest.setTextColor(Color.parseColor("#FF666666"));
        }
        // A cached category is shown immediately; a missing one is requested, and the grid updates
        // when the callback arrives.
        if (mFilterCategoryMap.get(selectType) != null) {
            initFilterGridView(mFilterCategoryMap.get(selectType));
        } else {
            mPresenter.loadProductTemplate(mCatalogCode);
        }
    }

    @Override
    public List<IFilterCategory> getAllSelectFilter() {
        // For each cached category, only items that are both selected and enabled are kept, in a
        // copy of the category. Categories with no such items are left out.
        List<IFilterCategory> categoryList = new ArrayList<>();
        if (!mFilterCategoryMap.isEmpty()) {
            // HashMap iteration order is not defined, so the order of categoryList does not follow
            // the tabs.
            for (Map.Entry<String, IFilterCategory> item : mFilterCategoryMap.entrySet()) {
                IFilterCategory category = item.getValue();
                List<IFilterItem> itemList = new ArrayList<>();
                for (IFilterItem filterItem : category.getFilterItems()) {
                    if (filterItem.isSelect() && filterItem.isEnabled()) {
                        itemList.add(filterItem);
                    }
                }
                if (!ListUtils.isEmpty(itemList)) {
                    IFilterCategory newCategory = category.copy();
                    newCategory.setFilterItems(itemList);
                    categoryList.add(newCategory);
                }
            }
        }

        if (!ListUtils.isEmpty(categoryList)) {
            // 类别
            String catalogCode;
            // The catalog code comes from the first collected category: "interestClass" gives the
            // interest code, and any other token gives the coach code.
            if (StringUtils.isEqual(categoryList.get(0).getToken(), "interestClass")) {
                catalogCode = ProductTypeCode.ONE_TO_ONE_INTEREST.getStringCode();
            } else {
                catalogCode = ProductTypeCode.ONO_TO_ONE_COACH.getStringCode();
            }
            IFilterCategory catalogFilter = new FilterList();
            catalogFilter.setToken("catalog");
            List<IFilterItem> items = new ArrayList<>();
            // A synthetic item that is always selected, returning the captured catalogCode as both
            // id and name; its setters ignore their arguments.
            items.add(new IFilterItem() {
                @Override
                public String getId() {
                    return catalogCode;
                }

                @Override
                public String getName() {
                    return catalogCode;
                }

                @Override
                public boolean isSelect() {
                    return true;
                }

                @Override
                public void setSelect(boolean select) {

                }

                @Override
                public boolean isEnabled() {
                    return true;
                }

                @Override
                public void setName(String name) {

                }

                @Override
                public void setEnabled(boolean enabled) {

                }
            });
            catalogFilter.setFilterItems(items);
            categoryList.add(catalogFilter);
        }
        return categoryList;
    }

    @Override
    public boolean isEmptySelect() {
        if (mFilterCategoryMap.isEmpty()) {
            return true;
        }
        for (Map.Entry<String, IFilterCategory> item : mFilterCategoryMap.entrySet()) {
            IFilterCategory category = item.getValue();
            if (category != null) {
                for (IFilterItem filterItem : category.getFilterItems()) {
                    if (filterItem.isSelect()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void loadProductTemplateFinish(boolean isSucceed, ProductTemplate productTemplate, ErrorResponse errorResponse) {
        if (isSucceed) {
            if (productTemplate != null) {
                String token = "";
                String attrCode = "";
                // The token is chosen from mCatalogCode at callback time, and the category is
                // cached under that same code. Both tabs read the same attribute code.
                if (ProductTypeCode.ONO_TO_ONE_COACH.getStringCode().equals(mCatalogCode)) {
                    attrCode = "TRAIN_TYPE_COURSE_CODE";
                    token = "courseContent";
                } else if (ProductTypeCode.ONE_TO_ONE_INTEREST.getStringCode().equals(mCatalogCode)){
                    attrCode = "TRAIN_TYPE_COURSE_CODE";
                    token = "interestClass";
                }
                if (!StringUtils.isEmpty(token)) {
                    IFilterCategory gradeFilter = new FilterList();
                    gradeFilter.setMultiSelect(false);
                    gradeFilter.setToken(token);
                    List<IFilterItem> items = new ArrayList<>();
                    ProductAttribute attr = CourseHelper.findProductAttribute(productTemplate.getAttributeList(), attrCode);
                    // A failed load, a missing attribute or an empty option list leaves the cache
                    // unchanged, so a later attach or tab switch requests it again.
                    if (attr != null && !ListUtils.isEmpty(attr.getOptionList())) {
                        // The option objects themselves become the filter items, so their
                        // selection state persists in the cache across tab switches.
                        items.addAll(attr.getOptionList());
                        gradeFilter.setFilterItems(items);
                        mFilterCategoryMap.put(mCatalogCode, gradeFilter);
                        initFilterGridView(gradeFilter);
                    }
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mPresenter != null) {
            // The presenter is attached on every attach, even when no request follows.
            mPresenter.attachView(this);
            // Skips loading when the current tab is already cached.
            if (!StringUtils.isEmpty(mCatalogCode) && mFilterCategoryMap.get(mCatalogCode) == null) {
                mPresenter.loadProductTemplate(mCatalogCode);
            }
        }
    }

    @Override
    protected void removeAllChildViews() {

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    protected void onFilterItemSelect(IFilterItem item) {
        // 取消所有已选
        if (item.isSelect()) {
            if (mFilterCategoryMap.isEmpty()) {
                return;
            }
            for (Map.Entry<String, IFilterCategory> categoryEntry : mFilterCategoryMap.entrySet()) {
                IFilterCategory category = categoryEntry.getValue();
                if (category != null) {
                    for (IFilterItem filterItem : category.getFilterItems()) {
                        if (filterItem != item) {
                            filterItem.setSelect(false);
                        }
                    }
                }
            }
        }
        super.onFilterItemSelect(item);
    }

    @Override
    public void selectAll(boolean isSelect) {
        // After the parent's handling, every item in every cached category, including the tab not
        // on screen, is set to isSelect.
        super.selectAll(isSelect);
        if (mFilterCategoryMap.isEmpty()) {
            return;
        }
        for (Map.Entry<String, IFilterCategory> categoryEntry : mFilterCategoryMap.entrySet()) {
            IFilterCategory category = categoryEntry.getValue();
            if (category != null) {
                for (IFilterItem filterItem : category.getFilterItems()) {
                    filterItem.setSelect(isSelect);
                }
            }
        }
    }
}
