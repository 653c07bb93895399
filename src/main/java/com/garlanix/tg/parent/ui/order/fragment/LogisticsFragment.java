/*
 * Shows the courier company, the tracking number and the list of delivery statuses for one order.
 * newInstance stores the order id in the arguments, and initEventAndUI reads it back, sets the
 * toolbar and builds the list. The base class then calls load, which asks the presenter for the
 * data. getLogisticsInfoFinish fills the views. It shows either the scrolling list or the
 * llLogistics layout, depending on whether any status entries came back.
 */
package com.garlanix.tg.parent.ui.order.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.BaseLoadingFragment;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.order.adapter.LogisticsInfoAdapter;
import com.garlanix.tg.parent.ui.order.contract.LogisticsContract;
import com.garlanix.tg.parent.ui.order.model.LogisticsInfoBean;
import com.garlanix.tg.parent.ui.order.presenter.LogisticsPresenter;

public class LogisticsFragment extends BaseLoadingFragment<LogisticsPresenter> implements LogisticsContract.View {


    /**
     * Scroll view that wraps the status list; it is visible only when at least one status entry
     * exists.
     */
    @BindView(R.id.nested_view)
    NestedScrollView newstedView;


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_logistics)
    RecyclerView mRvLogistics;
    @BindView(R.id.txt_toolbar_title)
    TextView mTxtToolbarTitle;
    @BindView(R.id.toolbar_divider)
    View mToolbarDivider;
    @BindView(R.id.tv_express_company)
    TextView mTvExpressCompany;
    /**
     * Layout shown in place of the list when the result or its status list is null or empty.
     */
    @BindView(R.id.ll_logistics)
    LinearLayout llLogistics;


    /**
     * 订单id
     */
    private int orderId;
    private LogisticsInfoAdapter mLogisticsInfoAdapter;

    private void initAdapters() {
        mLogisticsInfoAdapter = new LogisticsInfoAdapter(getContext(),R.layout.item_logistics);
        setupRecyclerView(mRvLogistics, mLogisticsInfoAdapter);
    }

    /**
     * The orderId key must match the one read in initEventAndUI.
     */
    public static LogisticsFragment newInstance(int orderId) {
        LogisticsFragment fragment = new LogisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Nested scrolling is turned off so the outer NestedScrollView scrolls the list as part of the
     * page. Focus is turned off so the list does not pull the page to itself when the layout
     * settles.
     */
    private void setupRecyclerView(RecyclerView recyclerView, LogisticsInfoAdapter adapter) {

        mRvLogistics.setFocusable(false);
        mRvLogistics.setNestedScrollingEnabled(false);
        mRvLogistics.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, i) -> {
        });
    }


    @Override
    public boolean isCanLoad() {
        return true;
    }

    @Override
    protected void load() {
        // load uses orderId, which keeps its default of 0 until initEventAndUI has read the
        // arguments.
        if (null != mPresenter) {
            mPresenter.getLogisticsInfo(orderId);
        }
    }

    @Override
    protected void onLoadingSucceed(Object obj) {

    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectLogisticsFragment(this);
    }

    @Override
    protected void initEventAndUI() {
        super.initEventAndUI();
        // The fragment must be built through newInstance, because without arguments getArguments
        // returns null and this line throws.
        orderId = getArguments().getInt("orderId");
        setToolBar(mToolbar, "物流详情");
        initAdapters();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_logistics;
    }


    @Override
    public void getLogisticsInfoFinish(boolean isSuccess, LogisticsInfoBean logisticsInfoBean, ErrorResponse error) {
        if (isSuccess) {
            // Loading is marked complete before the content is filled, including when the result
            // is null.
            onLoadingComplete();
            if (logisticsInfoBean != null) {
                // For the company ExpressA and the number 123, this shows ExpressA followed by
                // four spaces and then 123.
                mTvExpressCompany.setText(logisticsInfoBean.getExpressCompany()+"    "+logisticsInfoBean.getRespTraceNumber());
                // A null list and an empty list both lead to the empty-state layout.
                if (logisticsInfoBean.getVpDeliveryStatusList() != null && logisticsInfoBean.getVpDeliveryStatusList().size() != 0){
                    newstedView.setVisibility(View.VISIBLE);
                    llLogistics.setVisibility(View.GONE);
                    mLogisticsInfoAdapter.setNewData(logisticsInfoBean.getVpDeliveryStatusList());
                }else {
                    newstedView.setVisibility(View.GONE);
                    llLogistics.setVisibility(View.VISIBLE);
                }
            } else {
                newstedView.setVisibility(View.GONE);
                llLogistics.setVisibility(View.VISIBLE);
            }
        } else {
            // On failure the error goes to the base class, and the list and empty layouts keep
            // their current visibility.
            onLoadingFailure(error);
        }
    }
}
