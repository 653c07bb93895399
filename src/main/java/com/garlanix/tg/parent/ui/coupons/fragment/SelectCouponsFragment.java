/*
 * Shows the coupons that can or cannot be applied to an order, chosen by the selectType argument
 * (1 available, 2 unavailable), which decides the adapter, the presenter request and whether the
 * confirm button shows. In available mode, tapping a superimposable coupon toggles its selection
 * and reloads the list with the comma-joined codes of every selected coupon. mFirstEnter makes
 * requests before the first successful load send the preset selection from the arguments; after
 * that the adapter's flags are the source. Clicking the button hands the codes to the host
 * activity under the extra "selects" and finishes it.
 */
package com.garlanix.tg.parent.ui.coupons.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.fragment.BaseListFragment;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.ui.coupons.adapter.SelectAbCouponsListAdapter;
import com.garlanix.tg.parent.ui.coupons.adapter.SelectUnCouponsListAdapter;
import com.garlanix.tg.parent.ui.coupons.contract.SelectCouponsListContract;
import com.garlanix.tg.parent.ui.coupons.model.AvailableBean;
import com.garlanix.tg.parent.ui.coupons.presenter.SelectCouponsListPresenter;
import com.garlanix.tg.parent.ui.course.model.OrderProductModel;

import java.util.List;

public class SelectCouponsFragment extends BaseListFragment<SelectCouponsListPresenter> implements SelectCouponsListContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_coupons_list;
    }

    @Override
    public boolean enableLoadMore() {
        return false;
    }

    @Override
    public boolean enableRefresh() {
        return true;
    }

    public static final int SELECT_TYPE_AVAILABLE = 1;
    public static final int SELECT_TYPE_UNAVAILABLE = 2;
    /**
     * Created lazily by getAdapter; only the one matching selectType is built, so the other stays
     * null.
     */
    private SelectAbCouponsListAdapter selectAbCouponsListAdapter;
    private SelectUnCouponsListAdapter selectUnCouponsListAdapter;
    @BindView(R.id.ll_select_btn)
    LinearLayout llSelectBtn;
    /**
     * Stays true until onLoadSuccess runs, so a request sent before the first load carries the
     * argument selection rather than an empty adapter's.
     */
    private boolean mFirstEnter = true;

    /**
     * Builds the selection string: on first entry the stored argument, afterwards the codes of
     * selected items joined by commas, e.g. X1 (selected), X2, X3 (selected) give "X1,X3";
     * unavailable mode yields an empty string.
     */
    private String getSelectCoupons() {
        StringBuilder selects = new StringBuilder();
        if (getArguments().getInt("selectType") == SELECT_TYPE_AVAILABLE) {
            if (mFirstEnter) {
                return FragmentArgs.getArgs(this).getString("selectedCoupons");
            } else {
                List<AvailableBean> availableBeans = selectAbCouponsListAdapter.getItems();
                // Turns true after the first code is appended, so commas fall only between codes
                // and never before the first.
                boolean isFirstAppend = false;
                if (!ListUtils.isEmpty(availableBeans)) {
                    for (AvailableBean availableBean : availableBeans) {
                        if (availableBean.isSelected()) {
                            if (isFirstAppend) {
                                selects.append(",");
                            }
                            isFirstAppend = true;
                            selects.append(availableBean.getCouponModel().getCode());
                        }
                    }
                }
            }
        }
        return selects.toString();
    }

    /**
     * The order-id variant stores the preset selection under "selectedCoupons", the key the
     * first-load path reads.
     */
    public static SelectCouponsFragment newInstance(int selectType, long orderId, String selectCoupons) {
        SelectCouponsFragment fragment = new SelectCouponsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("selectType", selectType);
        bundle.putLong("orderId", orderId);
        bundle.putString("selectedCoupons", selectCoupons);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Product variant of the factory; putSerializable needs OrderProductModel to be Serializable.
     */
    public static SelectCouponsFragment newInstance(int selectType, OrderProductModel orderProductModel, String selectedCoupons) {
        SelectCouponsFragment fragment = new SelectCouponsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("selectType", selectType);
        bundle.putSerializable("orderProductModel", orderProductModel);
        bundle.putString("selectedCoupons", selectedCoupons);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLoadSuccess(List items) {
        // Cleared before delegating so that later selection strings come from the adapter's
        // selected flags.
        mFirstEnter = false;
        super.onLoadSuccess(items);

    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectSelectCouponsFragment(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments().getInt("selectType") == SELECT_TYPE_AVAILABLE) {
            llSelectBtn.setVisibility(View.VISIBLE);
        } else {
            llSelectBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadNext(int pageno) {
        // Load-more is disabled, so pageno is not used; the unavailable request always sends an
        // empty selection.
        if (getArguments().getInt("selectType") == SELECT_TYPE_AVAILABLE) {
            mPresenter.getAbSelectCoupons(FragmentArgs.getArgs(this), getSelectCoupons());
        } else {
            mPresenter.getUnSelectCoupons(FragmentArgs.getArgs(this), "");
        }
    }

    /**
     * Runs after each selection toggle: reset() first, then the presenter is asked again with the
     * current selection and the mode constant.
     */
    private void refresh() {
        reset();
        if (getArguments().getInt("selectType") == SELECT_TYPE_AVAILABLE) {
            mPresenter.getSelectCoupons(FragmentArgs.getArgs(this), getSelectCoupons(), SELECT_TYPE_AVAILABLE);
        } else {
            mPresenter.getSelectCoupons(FragmentArgs.getArgs(this), "", SELECT_TYPE_UNAVAILABLE);
        }
    }

    @Override
    public MyBaseQuickAdapter getAdapter() {
        if (getArguments().getInt("selectType") == SELECT_TYPE_AVAILABLE) {
            if (selectAbCouponsListAdapter == null) {
                selectAbCouponsListAdapter = new SelectAbCouponsListAdapter(getContext());
                selectAbCouponsListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    switch (view.getId()) {
                        case R.id.iv_btn_select: {
                            // Coupons that are not superimposable ignore the tap and keep their
                            // selected flag.
                            if (selectAbCouponsListAdapter.getItem(position).isSuperimposable()) {
                                selectAbCouponsListAdapter.getItem(position).setSelected(!selectAbCouponsListAdapter.getItem(position).isSelected());
                                selectAbCouponsListAdapter.notifyDataSetChanged();
                                // Reloads with a selection string rebuilt from the adapter.
                                refresh();
                            }
                        }
                        break;
                    }
                });
            }
            return selectAbCouponsListAdapter;
        } else {
            if (selectUnCouponsListAdapter == null) {
                selectUnCouponsListAdapter = new SelectUnCouponsListAdapter(getContext());
            }
            return selectUnCouponsListAdapter;

        }
    }

    @OnClick(R.id.ll_select_btn)
    public void onViewClicked() {
        // Only the available branch of getAdapter sets this field, so in unavailable mode, where
        // the button is also hidden, the click returns nothing.
        if (selectAbCouponsListAdapter != null) {
            Intent data = new Intent();
            data.putExtra("selects", getSelectCoupons());
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }
}
