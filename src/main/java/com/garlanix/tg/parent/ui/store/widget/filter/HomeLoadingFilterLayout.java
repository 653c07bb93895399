/*
 * Loads a product template for a catalog code and turns one of its attributes into a single grid
 * filter. When the view is attached it registers with a ProductTemplatePresenter and requests the
 * template for mCatalogCode. loadProductTemplateFinish then builds a single-select category from
 * the TRAIN_TYPE_COURSE_CODE attribute's options and installs it with setFilters.
 * getAllSelectFilter adds a fixed "catalog" category carrying the catalog code to whatever the
 * parent reports as selected. setCatalogCode has to run before attachment, because the request is
 * only sent from onAttachedToWindow.
 */
package com.garlanix.tg.parent.ui.store.widget.filter;

import android.content.Context;

import com.garlanix.tg.framework.widget.filter.FilterList;
import com.garlanix.tg.framework.widget.filter.IFilterCategory;
import com.garlanix.tg.framework.widget.filter.IFilterItem;
import com.garlanix.tg.framework.widget.filter.IFilterView;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.enums.ProductTypeCode;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.course.model.product.ProductAttribute;
import com.garlanix.tg.parent.ui.course.model.product.ProductAttributeOption;
import com.garlanix.tg.parent.ui.course.model.product.ProductTemplate;
import com.garlanix.tg.parent.ui.course.utils.CourseHelper;
import com.garlanix.tg.parent.ui.store.contract.ProductTemplateContract;
import com.garlanix.tg.parent.ui.store.presenter.ProductTemplatePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 有一个loading过程的筛选布局
 */
public class HomeLoadingFilterLayout extends HomeFilterLayout implements ProductTemplateContract.View {

    /**
     * One presenter per layout instance; it is attached in onAttachedToWindow and detached in
     * onDetachedFromWindow.
     */
    private ProductTemplatePresenter mPresenter = new ProductTemplatePresenter();
    /**
     * Set to true on the first successful callback, even if no filter could be built from the
     * template. After that, onAttachedToWindow returns early and neither attaches the presenter
     * nor sends a request again.
     */
    private boolean mLoadingFinish;

    // 目录编码
    private String mCatalogCode;

    public HomeLoadingFilterLayout(Context context) {
        super(context);
    }

    /**
     * Read at attach time to choose what to load, at callback time to choose the token and label,
     * and lazily by the catalog item in getAllSelectFilter.
     */
    public void setCatalogCode(String catalogCode) {
        mCatalogCode = catalogCode;
    }

    @Override
    public List<IFilterCategory> getAllSelectFilter() {
        // The catalog category is appended only when the parent reports at least one selected
        // category, so an empty selection stays an empty list with no catalog entry.
        List<IFilterCategory> filters = super.getAllSelectFilter();
        if (!ListUtils.isEmpty(filters)) {
            IFilterCategory category = new FilterList();
            category.setToken("catalog");
            List<IFilterItem> items = new ArrayList<>();
            // A synthetic item that is always selected and enabled, with id and name both equal to
            // mCatalogCode at the time they are read; its setters ignore their arguments.
            items.add(new IFilterItem() {
                @Override
                public String getId() {
                    return mCatalogCode;
                }

                @Override
                public String getName() {
                    return mCatalogCode;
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
            category.setFilterItems(items);
            filters.add(category);
        }
        return filters;
    }

    /**
     * The presenter's dialog and toast callbacks do nothing in this layout.
     */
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
        // A failed load ignores errorResponse and leaves mLoadingFinish false, so the next attach
        // sends the request again.
        if (isSucceed) {
            mLoadingFinish = true;
            if (productTemplate != null) {
                String token = "";
                String catalogName = "";
                String attrCode = "";
                // Only COACH_ELITE and INTEREST_ELITE produce a token. Both read the same
                // attribute and differ only in token and label; any other catalog code leaves the
                // token empty and nothing is built.
                if (ProductTypeCode.COACH_ELITE.getStringCode().equals(mCatalogCode)) {
                    attrCode = "TRAIN_TYPE_COURSE_CODE";
                    token = "courseContent";
                    catalogName = "课程内容";
                } else if (ProductTypeCode.INTEREST_ELITE.getStringCode().equals(mCatalogCode)){
                    attrCode = "TRAIN_TYPE_COURSE_CODE";
                    token = "interestClass";
                    catalogName = "兴趣班";
                }
                if (!StringUtils.isEmpty(token)) {
                    IFilterCategory gradeFilter = new FilterList();
                    // Single-select, so the grid keeps at most one option chosen.
                    gradeFilter.setMultiSelect(false);
                    gradeFilter.setToken(token);
                    List<IFilterItem> items = new ArrayList<>();
                    ProductAttribute attr = CourseHelper.findProductAttribute(productTemplate.getAttributeList(), attrCode);
                    if (attr != null && !ListUtils.isEmpty(attr.getOptionList())) {
                        // Each ProductAttributeOption is added to a List of IFilterItem, so the
                        // options themselves are the filter items and hold their own selection
                        // state.
                        for (ProductAttributeOption option : attr.getOptionList()) {
                            items.add(option);
                        }
                        // The filter is installed only when the attribute exists and has options;
                        // otherwise the current filters are left as they are.
                        gradeFilter.setFilterItems(items);
                        gradeFilter.setLabel(catalogName);
                        IFilterView gradeFilterView = new HomeFilterGridView(gradeFilter, 4);
                        gradeFilterView.showLabel(true);
                        List<IFilterView> list = new ArrayList<>();
                        list.add(gradeFilterView);
                        // Replaces the layout's filters with this one-element list.
                        setFilters(list);
                    }
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mLoadingFinish) {
            return;
        }
        if (mPresenter != null) {
            // The view is attached before the request is sent, so the finish callback has a view
            // to reach.
            mPresenter.attachView(this);
            // With an empty catalog code nothing is requested, and the layout keeps no generated
            // filter.
            if (!StringUtils.isEmpty(mCatalogCode)) {
                mPresenter.loadProductTemplate(mCatalogCode);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
