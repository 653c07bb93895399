/*
 * Loads a course product by ID, then shows a sign-up fragment chosen by the product type.
 * initEventAndData reads the ID from the intent, and load asks the presenter to fetch the product.
 * onLoadingSucceed receives the result and builds a bundle holding the ID and the whole model for
 * the chosen fragment. The loading view's back button finishes the activity. onResume and onPause
 * bracket a page statistic under the sign-up page name.
 */
package com.garlanix.tg.parent.ui.course.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.BaseLoadingActivity;
import com.garlanix.tg.parent.common.utils.ActivityStackUtils;
import com.garlanix.tg.parent.common.utils.UmengStats;
import com.garlanix.tg.parent.common.widget.loading.BackLoadingView;
import com.garlanix.tg.parent.common.widget.loading.ILoadingView;
import com.garlanix.tg.parent.ui.course.contract.SignUpContract;
import com.garlanix.tg.parent.ui.course.fragment.BaseSignUpFragment;
import com.garlanix.tg.parent.ui.course.fragment.SpecialOfferCourseSignUpFragment;
import com.garlanix.tg.parent.ui.course.model.product.EntCourseProductModel;
import com.garlanix.tg.parent.ui.course.presenter.SignUpPresenter;

public class SignUpActivity extends BaseLoadingActivity<SignUpPresenter> implements SignUpContract.View {
    public static final String EXTRA_PRODUCT_ID = "productId";

    private String mProductId;

    public static Intent getIntent(Context context, String productId) {
        Intent intent = new Intent(context, SignUpActivity.class);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        return intent;
    }

    @Override
    public ILoadingView getLoadingView() {
        // A new BackLoadingView is built on each call, and its back button finishes the activity
        // so the user can leave from the loading screen.
        BackLoadingView loadingView = new BackLoadingView(this);
        loadingView.setOnBackClickListener(() -> finish());
        return loadingView;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        setToolBar((Toolbar) findViewById(R.id.toolbar), "报名");
        // Null if the activity was started without this extra; load passes it to the presenter as
        // is.
        mProductId = getIntent().getStringExtra(EXTRA_PRODUCT_ID);
    }

    @Override
    protected void initInject() {
        // Supplies mPresenter through SignUpActivity_MembersInjector; load depends on it.
        getActivityComponent().injectSignUpActivity(this);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected int getStatusBarBackground() {
        return R.color.colorPrimary;
    }

    @Override
    protected boolean getStatusBarDark() {
        return false;
    }

    @Override
    protected void load() {
        mPresenter.loadProduct(mProductId);
    }

    @Override
    protected void onLoadingSucceed(Object data) {
        // Data of any other type, or a model without a course product, is ignored and no fragment
        // is added.
        if (data instanceof EntCourseProductModel) {
            EntCourseProductModel model = (EntCourseProductModel) data;
            if (model.getCourseProductModel() != null) {
                Bundle bundle = new Bundle();
                bundle.putString(EXTRA_PRODUCT_ID, mProductId);
                // The whole model travels as a Serializable argument, so EntCourseProductModel has
                // to stay serializable.
                bundle.putSerializable("product", model);
                // product type 2: special offer course
                if (model.getCourseProductModel().getProductType() == 2) {
                    ActivityStackUtils.addFragment(getSupportFragmentManager(),
                                                   SpecialOfferCourseSignUpFragment.newInstance(bundle), R.id.fragmentContainer);
                } else {
                    // Every product type other than 2, including unknown ones, gets
                    // BaseSignUpFragment.
                    ActivityStackUtils.addFragment(getSupportFragmentManager(),
                                                   BaseSignUpFragment.newInstance(bundle), R.id.fragmentContainer);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one passed to pageStart in onResume so the statistic pairs
        // up.
        UmengStats.pageEnd("报名页");
    }

    @Override
    public void onResume() {
        super.onResume();
        UmengStats.pageStart("报名页");
    }

}
