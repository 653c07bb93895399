/*
 * Shows two tabs of coupons, usable and unusable, for an order. Each tab is a
 * SelectCouponsFragment built from the same order model and the previously selected coupons
 * string. After the pages are set up, the presenter is asked for the coupon counts, and
 * getSelectCouponsFinished appends them to the tab titles. The tabs must exist before that
 * callback runs, because it finds them by index.
 */
package com.garlanix.tg.parent.ui.coupons.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.MVPActivity;
import com.garlanix.tg.parent.ui.coupons.contract.SelectCouponsContract;
import com.garlanix.tg.parent.ui.coupons.fragment.SelectCouponsFragment;
import com.garlanix.tg.parent.ui.coupons.model.SelectCouponsBean;
import com.garlanix.tg.parent.ui.coupons.presenter.SelectCouponsPresenter;
import com.garlanix.tg.parent.ui.course.model.OrderProductModel;
import com.google.android.material.tabs.TabLayout;

/**
 * 报名时选择优惠券：可用与不可用两页，标题带各自张数；选好后结果 "selects" 回给调用方
 */
public class SelectCouponsActivity extends MVPActivity<SelectCouponsPresenter> implements SelectCouponsContract.View {

    /**
     * Order matters: index 0 is the usable page and index 1 the unusable one, matching both
     * getItem and the title updates. getCount follows this array's length.
     */
    private final String[] mTitles = {"可用优惠券", "不可用优惠券"};
    private TabLayout mTabLayout;

    public static Intent getIntent(Context context, OrderProductModel model, String selectCoupons) {
        Intent intent = new Intent(context, SelectCouponsActivity.class);
        intent.putExtra("orderProductModel", model);
        intent.putExtra("selectedCoupons", selectCoupons);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_select_coupons;
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectSelectCouponsActivity(this);
    }

    @Override
    protected void initEventAndData() {
        setToolBar((Toolbar) findViewById(R.id.toolbar), "选择优惠券");
        final OrderProductModel model = (OrderProductModel) getIntent().getSerializableExtra("orderProductModel");
        final String selected = getIntent().getStringExtra("selectedCoupons");
        ViewPager viewPager = findViewById(R.id.view_pager);
        mTabLayout = findViewById(R.id.tab_layout);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gets the unusable type, so adding a third title would
                // add a second unusable page.
                return SelectCouponsFragment.newInstance(position == 0 ? SelectCouponsFragment.SELECT_TYPE_AVAILABLE
                        : SelectCouponsFragment.SELECT_TYPE_UNAVAILABLE, model, selected);
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        mTabLayout.setupWithViewPager(viewPager);
        // The presenter receives the model wrapped in a Bundle under the same "orderProductModel"
        // key the intent used, with the selection passed separately.
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderProductModel", model);
        mPresenter.getCouponsCount(bundle, selected);
    }

    @Override
    public void getSelectCouponsFinished(boolean isSuccess, SelectCouponsBean data) {
        // On failure or a null result, the tabs keep their plain titles.
        if (!isSuccess || data == null) {
            return;
        }
        // A null list counts as zero; for example, 3 usable coupons and no unusable list give
        // "可用优惠券(3)" and "不可用优惠券(0)".
        int available = data.getAvailable() == null ? 0 : data.getAvailable().size();
        int unavailable = data.getUnavailable() == null ? 0 : data.getUnavailable().size();
        setTabTitle(0, mTitles[0] + "(" + available + ")");
        setTabTitle(1, mTitles[1] + "(" + unavailable + ")");
    }

    private void setTabTitle(int index, String title) {
        // getTabAt returns null for an index that has no tab, and that index is skipped.
        TabLayout.Tab tab = mTabLayout.getTabAt(index);
        if (tab != null) {
            tab.setText(title);
        }
    }
}
