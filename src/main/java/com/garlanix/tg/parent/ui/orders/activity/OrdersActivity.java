/*
 * Shows the user's orders as seven swipeable pages under a tab strip, one OrderFragment per
 * OrderType code. onCreate inflates the layout, binds views with ButterKnife, and calls initView.
 * initView builds the fragment list, attaches OrdersAdapter, gives each tab the adapter's custom
 * title view, and picks the starting page from the "type" intent extra. onResume and onPause
 * report the start and end of the same page name to StatService, and onDestroy calls
 * IMMLeaks.fixFocusedViewLeak after the base teardown.
 */
package com.garlanix.tg.parent.ui.orders.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.BaseActivity;
import com.garlanix.tg.parent.common.utils.StatService;
import com.garlanix.tg.parent.common.utils.memoryLeaks.IMMLeaks;
import com.garlanix.tg.parent.enums.OrderType;
import com.garlanix.tg.parent.ui.orders.adapter.OrdersAdapter;
import com.garlanix.tg.parent.ui.orders.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

public class OrdersActivity extends BaseActivity {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tablayout) TabLayout tablayout;
    @BindView(R.id.viewpager) ViewPager viewpager;

    private OrdersAdapter mAdapter;
    private List<Fragment> mFragmentList;
    /**
     * This is overwritten in initView from the "type" extra, which also defaults to 0 when absent.
     */
    private int type = 0;//选择初始显示的订单页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        // Binding must come before initView, because initView uses toolbar, tablayout and
        // viewpager right away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setToolBar(toolbar, "我的订单");
        // This must run before the adapter is built, because OrdersAdapter receives mFragmentList
        // and would otherwise get null.
        initData();
        // This is the no-argument Activity.getIntent(), not the static overload declared below.
        type = getIntent().getIntExtra("type", 0);
        mAdapter = new OrdersAdapter(getSupportFragmentManager(), this, mFragmentList);
        viewpager.setAdapter(mAdapter);
        // setupWithViewPager creates the tabs from the adapter, so custom views can only be set
        // after it. The loop then covers getCount() tabs, which is seven titles.
        tablayout.setupWithViewPager(viewpager);
        //为每个Tab设置自定义视图
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            TabLayout.Tab tab = tablayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(mAdapter.getTabView(i));
            }

        }
        // Only the PAY_DONE and PAY_WAIT codes move the pager, to pages 0 and 1, matching their
        // positions in initData. Any other value leaves the pager where setAdapter put it.
        if (type > -1) {
            if(type == OrderType.PAY_DONE.getCode()) {
                viewpager.setCurrentItem(0);
            } else if(type == OrderType.PAY_WAIT.getCode()) {
                viewpager.setCurrentItem(1);
            }
        }

    }

    private void initData() {
        mFragmentList = new ArrayList<>();
        // The order here fixes each page's position and must match the titles array in
        // OrdersAdapter.
        mFragmentList.add(OrderFragment.newInstance(OrderType.PAY_DONE.getCode()));
        mFragmentList.add(OrderFragment.newInstance(OrderType.PAY_WAIT.getCode()));
        mFragmentList.add(OrderFragment.newInstance(OrderType.IN_CLASS.getCode()));
        mFragmentList.add(OrderFragment.newInstance(OrderType.VISIT.getCode()));
        mFragmentList.add(OrderFragment.newInstance(OrderType.EXPERIENCE.getCode()));
        mFragmentList.add(OrderFragment.newInstance(OrderType.FEE_BACK.getCode()));
        mFragmentList.add(OrderFragment.newInstance(OrderType.ALL.getCode()));
    }

    /**
     * This puts no "type" extra on the intent, so an activity started from it reads the default 0.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, OrdersActivity.class);
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        IMMLeaks.fixFocusedViewLeak(getApplication());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This uses the same page name as onResume, so each start is paired with an end.
        StatService.onPageEnd("订单");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart("订单");
    }
}
