/*
 * Loads the product template for a catalog code through ProductApi and reports the outcome to the
 * attached view through loadProductTemplateFinish.
 */
package com.garlanix.tg.parent.ui.store.presenter;

import com.garlanix.tg.parent.api.product.ProductApi;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.mvp.BasePresenter2;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.course.model.product.ProductTemplate;
import com.garlanix.tg.parent.ui.store.contract.ProductTemplateContract;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

public class ProductTemplatePresenter
    extends BasePresenter2<ProductTemplateContract.View>
    implements ProductTemplateContract.Presenter {

  /**
   * Taken from the application component when the presenter is constructed, so that component must
   * already exist at that point.
   */
  private ProductApi mProductApi = BaseApplication.getAppComponent()
      .getProductApi();

  @Override
  public void loadProductTemplate(String catalogCode) {
    addSubscribe(mProductApi.loadProductTemplate(catalogCode)
      .compose(RxSchedulers.applySchedulers())
      .subscribe(new HttpSubscribe<Result<ProductTemplate>>() {
        @Override public void onFailed(Throwable e) {
          // Drops results that arrive after the view has detached.
          if (isAttach()) {
            mView.loadProductTemplateFinish(false, null, ErrorFactory.loadErrorFrom(e));
          }
        }
        @Override public void onSucceed(Result<ProductTemplate> result) {
          if (isAttach()) {
            ProductTemplate productTemplate = result.getResult();
            // Passes the result body on as is, with no null check. On failure the view instead
            // gets false, a null template and an error built from the throwable.
            mView.loadProductTemplateFinish(true, productTemplate, null);
          }
        }
      }));
  }
}
