/*
 * Pairs a presenter that loads a product template by product id with a view that gets the
 * ProductTemplate, a success flag and an ErrorResponse. The load returns void, so a result can
 * reach the screen only through the view's callback.
 */
package com.garlanix.tg.parent.ui.store.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.course.model.product.ProductTemplate;

public interface ProductTemplateContract {

    interface Presenter extends BasePresenter<ProductTemplateContract.View> {

        void loadProductTemplate(String productId);
    }

    interface View extends BaseView {

        void loadProductTemplateFinish(boolean isSuccess, ProductTemplate productTemplate, ErrorResponse error);
    }
}
