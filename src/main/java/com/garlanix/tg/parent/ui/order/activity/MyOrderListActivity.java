/*
 * Shows the user's orders as five tabbed pages. onCreate binds views with ButterKnife and reads
 * the starting tab from the "current" extra. initView then builds one MyOrderListFragment per tab,
 * hands them to a ViewPager through OrderTabAdapter, and wires a MagicIndicator tab strip to the
 * pager. Tapping a title moves the pager, and ViewPagerHelper keeps the strip in step when the
 * user swipes. Every onStart after the first posts an OrderEventBean on the default EventBus.
 */
package com.garlanix.tg.parent.ui.order.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.BaseActivity;
import com.garlanix.tg.parent.ui.order.adapter.OrderTabAdapter;
import com.garlanix.tg.parent.ui.order.fragment.MyOrderListFragment;
import com.garlanix.tg.parent.ui.order.model.OrderEventBean;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 我的订单列表页面
 */
public class MyOrderListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Supplies both page count and titles. Its count comes from its fixed title array, so
     * mFragmentList must hold at least that many fragments.
     */
    private OrderTabAdapter mAdapter;
    /**
     * Starting page index, read from the intent in onCreate before initView uses it in
     * setCurrentItem.
     */
    private int mCurrent;
    private List<Fragment> mFragmentList;

    /**
     * Sets no "current" extra, so onCreate's default of 1 opens the second tab, not the first.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, MyOrderListActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_info_list;
    }

    private void initView() {
        setToolBar(toolbar, "我的订单");
        mFragmentList = new ArrayList<>();
        // Order matters: fragment i appears under OrderTabAdapter title i, so status codes 1, 2,
        // 5, 4, 3 pair with 全部, 待付款, 待发货, 待收货, 已完成.
        mFragmentList.add(MyOrderListFragment.newInstance("1"));
        mFragmentList.add(MyOrderListFragment.newInstance("2"));
        mFragmentList.add(MyOrderListFragment.newInstance("5"));
        mFragmentList.add(MyOrderListFragment.newInstance("4"));
        mFragmentList.add(MyOrderListFragment.newInstance("3"));
        mAdapter = new OrderTabAdapter(getSupportFragmentManager(), this, mFragmentList);
        viewPager.setAdapter(mAdapter);
        // A limit equal to the page count keeps all five fragments alive, so switching tabs never
        // destroys and rebuilds a list.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        // 处理indicator的具体逻辑
        indicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the adapter's count so the strip always shows exactly as many titles as
                // the pager has pages.
                return mAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mAdapter.getPageTitle(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#0064F4"));
                simplePagerTitleView.setTextSize(14);
                // The listener captures this title's index, so a tap jumps the pager to the
                // matching page.
                simplePagerTitleView.setOnClickListener(view -> switchToPage(index, view));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 30dp width set below rather than
                // matching each title's text width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(SizeUtils.dp2px(0));
                indicator.setRoundRadius(2);
                indicator.setLineWidth(SizeUtils.dp2px(30));
                indicator.setLineHeight(SizeUtils.dp2px(3));
                indicator.setColors(Color.parseColor("#0064F4"));
                return indicator;
            }

            private void switchToPage(int index, View view) {
                viewPager.setCurrentItem(index);
            }
        });
        indicator.setNavigator(commonNavigator);
        // Binding forwards pager scroll and selection events to the indicator, so the underline
        // and title colours follow swipes as well as taps.
        ViewPagerHelper.bind(indicator, viewPager);
        // Called after binding so the indicator also reflects the starting page. With the default
        // extra this selects index 1.
        viewPager.setCurrentItem(mCurrent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mCurrent = getIntent().getIntExtra("current", 1);
        initView();
    }

    /**
     * Counts onStart calls so the first start, which directly follows onCreate, is told apart from
     * later returns to the screen.
     */
    private int count = 0;

    @Override
    protected void onStart() {
        super.onStart();
        // 再次回到页面时通知订单列表刷新
        if (count > 0) {
            EventBus.getDefault().post(new OrderEventBean());
        }
        count++;

    }

    /**
     * Takes a tab index from 0 to 4 in OrderTabAdapter's title order, stored as the "current"
     * extra that onCreate reads.
     */
    public static Intent getIntent(Context context, int current) {
        Intent intent = new Intent();
        intent.setClass(context, MyOrderListActivity.class);
        intent.putExtra("current", current);
        return intent;
    }
}
