/*
 * Screen for buying a safeguard package for one of the parent's children. Loading asks the
 * presenter for the package detail. onLoadingSucceed then builds a single-select child chooser,
 * preselects the first child and fills in price, description and tips; with no children it shows a
 * blocking dialog that closes the activity. Picking another child requests that child's insured
 * form, and only the success callback moves mChildId and the chooser's selection. Quantity changes
 * in SafeguardHolder trigger a new price request. The pay button submits the holder's form, and a
 * created order opens PayMoneyActivity, whose result is read in onActivityResult.
 */
package com.garlanix.tg.parent.ui.securebag.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.framework.widget.filter.FilterList;
import com.garlanix.tg.framework.widget.filter.IFilterCategory;
import com.garlanix.tg.framework.widget.filter.IFilterItem;
import com.garlanix.tg.framework.widget.filter.IFilterView;
import com.garlanix.tg.framework.widget.filter.OnFilterItemListener;
import com.garlanix.tg.framework.widget.filter.FilterFlowView;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.BaseLoadingFragment;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.widget.dialog.AlertCommonDialog;
import com.garlanix.tg.parent.enums.BusinessType;
import com.garlanix.tg.parent.ui.course.model.FilterChildInfo;
import com.garlanix.tg.parent.ui.pay.PayMoneyActivity;
import com.garlanix.tg.parent.ui.securebag.component.SafeguardHolder;
import com.garlanix.tg.parent.ui.securebag.contract.SecureBagBuyContract;
import com.garlanix.tg.parent.ui.securebag.model.ChildModel;
import com.garlanix.tg.parent.ui.securebag.model.SafeguardDetailModel;
import com.garlanix.tg.parent.ui.securebag.model.SafeguardInsuredFormModel;
import com.garlanix.tg.parent.ui.securebag.model.SafeguardOrderModel;
import com.garlanix.tg.parent.ui.securebag.model.SafeguardPriceModel;
import com.garlanix.tg.parent.ui.securebag.presenter.SecureBagBuyPresenter;

import java.util.ArrayList;
import java.util.List;

public class SecureBagBuyFragment extends BaseLoadingFragment<SecureBagBuyPresenter> implements SecureBagBuyContract.View {

    @BindView(R.id.iv_secure_bag_function)
    ImageView mIvSecureBagFunction;
    @BindView(R.id.tv_secure_bag_description)
    TextView mTvSecureBagDescription;
    @BindView(R.id.ll_child_container)
    LinearLayout mChildContainer;
    @BindView(R.id.tv_add_children)
    TextView mAddChildren;
    @BindView(R.id.iv_add_children)
    ImageView mIvAddChildren;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    /**
     * Owns the order form widgets; created in initArguments with its price hook routed to the
     * presenter.
     */
    private SafeguardHolder mHolder;
    private IFilterView mChildOptionView;
    /**
     * Id of the child the form currently belongs to; set to the first child on load and changed
     * only by a successful insured-info callback. An empty value blocks submit.
     */
    private String mChildId;
    /**
     * Read from the "shopId" argument and passed to every presenter request.
     */
    private String mShopId;

    /**
     * The quantity arrives as a string from the holder and is sent unchanged, together with the
     * current child and shop.
     */
    private void computeQuantity(String quantityStr) {

        mPresenter.computeSafeguardPrice(mChildId, mShopId, quantityStr);

    }

    /**
     * Wraps the children in a single-select filter category and appends its view to the container.
     * Each call adds one more chooser view.
     */
    private void initChildFilterViews(List<FilterChildInfo> childList) {
        IFilterCategory filterList = new FilterList();
        filterList.setMultiSelect(false);
        List<IFilterItem> list = new ArrayList<>();
        for (FilterChildInfo info : childList) {
            list.add(info);
        }
        filterList.setFilterItems(list);
        mChildOptionView = new FilterFlowView(filterList);
        mChildOptionView.setOnFilterItemListener(new OnFilterItemListener() {
            @Override
            public void onItemSelect(IFilterItem item) {

            }

            @Override
            public boolean onItemClick(IFilterItem item) {
                // Tapping the already selected child does nothing. Tapping another child only
                // sends a request; the highlight moves later in getSafeguardInsuredInfoFinish, and
                // only if that request succeeds.
                if (item.isSelect()) {
                    return false;
                }
                toggleChildInfo(item.getId());
                return false;
            }
        });
        View view = mChildOptionView.getFilterView(mActivity);
        mChildContainer.addView(view);


    }

    public static SecureBagBuyFragment newInstance(Bundle bundle) {
        SecureBagBuyFragment fragment = new SecureBagBuyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Not cancelable, so the only way out is the confirm button, which also finishes the host
     * activity.
     */
    private void showNotChildExistDialog() {
        new AlertCommonDialog.Builder(mActivity)
                .setMessage("您当前未报名任何课程，无法购买安全包")
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    mActivity.finish();
                })
                .setCancelable(false)
                .create().show();

    }

    /**
     * 提交
     */
    private void submit() {
        // With no child chosen the tap is silently ignored. Otherwise the holder decides whether
        // the form is complete enough to submit.
        if (StringUtils.isEmpty(mChildId)) {
            return;
        }
        if (mHolder.isAllowSubmit()) {
            mPresenter.submitSafeguardOrder(mHolder.getSafeguardOrderForm(mShopId, mChildId));
        }
    }

    private void toggleChildInfo(String childId) {
        mPresenter.getSafeguardInsuredInfo(childId, mShopId);

    }

    @Override
    public void computeSafeguardPriceFinish(boolean isSuccess, String childId, SafeguardPriceModel data, String message) {
        // On failure or a null payload only the message is shown, and the previous price stays on
        // screen.
        if (!isSuccess || data == null) {
            showToast(message);
            return;
        }
        // For example, a total price of "120.00" displays as "实付：¥120.00".
        mTvPrice.setText(String.format("实付：¥%s", data.getTotalPrice()));
        mHolder.updateSafeguardPrice(data);
    }

    @Override
    public void getSafeguardInsuredInfoFinish(boolean isSuccess, String childId, SafeguardInsuredFormModel data, String message) {
        if (isSuccess) {
            // The child is adopted and highlighted only after its form has loaded. On failure,
            // both mChildId and the chooser stay on the previous child.
            mChildId = childId;
            if (mChildOptionView != null) {
                for (IFilterItem cl : mChildOptionView.getFilterCategory().getFilterItems()) {
                    if (StringUtils.isEquals(childId, cl.getId())) {
                        cl.setSelect(true);
                    } else {
                        cl.setSelect(false);
                    }
                }
                mChildOptionView.getFilterAdapter().notifyDataSetChange();
            }

            // The form is updated even when data is null, but the price label changes only when a
            // price is present.
            mHolder.updateSafeguardForm(data);
            if (data != null && data.getSafeguardPrice() != null) {
                mTvPrice.setText(String.format("实付：¥%s", data.getSafeguardPrice().getTotalPrice()));
            }
            return;
        }
        showToast(message);

    }

    @Override
    protected void initArguments() {
        super.initArguments();
        mShopId = FragmentArgs.getArguments(this).getString("shopId");
        // An anonymous subclass hooks the holder's quantity changes into computeQuantity.
        mHolder = new SafeguardHolder(mActivity, mView) {

            @Override
            public void computeSafeguardPrice(String quantity) {
                computeQuantity(quantity);
            }
        };
        mView.findViewById(R.id.tv_pay).setOnClickListener((v) -> submit());
    }

    @Override
    protected void initEventAndUI() {
        super.initEventAndUI();
        Toolbar toolbar = mView.findViewById(R.id.toolbar);
        setToolBar(toolbar, "安全包购买");
        // The add-child controls from the shared layout are hidden on this screen.
        mAddChildren.setVisibility(View.GONE);
        mIvAddChildren.setVisibility(View.GONE);

    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectSecureBagBuyFragment(this);
    }

    @Override
    public boolean isCanLoad() {
        // Always allows load() to run.
        return true;
    }

    @Override
    protected void load() {
        mPresenter.getSecureBagDetail(mShopId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the payment request code, result 3 means cancelled, 1 paid and 2 failed. Only a paid
        // result closes the screen, and any other result code is ignored.
        if (requestCode == 4641) {
            if (resultCode == 3) {
                showToast("取消支付");
            } else if (resultCode == 1) {
                showToast("支付成功");
                mActivity.finish();
            } else if (resultCode == 2) {
                showToast("支付失败");
            }
        }

    }

    @Override
    protected void onLoadingSucceed(Object object) {
        // Assumes the loading result is a SafeguardDetailModel; any other type throws
        // ClassCastException.
        SafeguardDetailModel data = (SafeguardDetailModel) object;
        List<ChildModel> childList = data.getChildList();
        if (!ListUtils.isEmpty(childList)) {
            List<FilterChildInfo> childInfoList = new ArrayList<>();
            for (ChildModel model : childList) {
                childInfoList.add(new FilterChildInfo(model));
            }
            // The first child is marked selected and stored before the chooser is built, so the
            // chooser shows it and submit works without a tap.
            childInfoList.get(0).setSelect(true);
            mChildId = childInfoList.get(0).getId();
            initChildFilterViews(childInfoList);
            //价格展示,需要默认选中第一个
            mHolder.updateSafeguardForm(data.getSafeguardInsuredForm());
            mHolder.updateSafeguardUnitPrice(data.getSafeguardProduct());
            if (data.getSafeguardInsuredForm() != null && data.getSafeguardInsuredForm().getSafeguardPrice() != null) {
                mTvPrice.setText(String.format("实付：¥%s", data.getSafeguardInsuredForm().getSafeguardPrice().getTotalPrice()));
            }
            if (data.getSafeguardProduct() != null) {
                mTvSecureBagDescription.setText(data.getSafeguardProduct().getDescription());
            }

            // The tips object drives both the holder's tip text and the function image loaded with
            // Glide.
            if (data.getSafeguardTips() != null) {
                mHolder.updateSafeguardTips(data.getSafeguardTips());
                Glide.with(mActivity).load(data.getSafeguardTips().getSafeguardProductUrl()).into(mIvSecureBagFunction);
            }
            return;
        }
        // Reached when the child list is null or empty.
        showNotChildExistDialog();


    }

    @Override
    public void submitSafeguardOrderFinish(boolean isSuccess, SafeguardOrderModel data, String message) {
        if (!isSuccess || data == null) {
            showToast(message);
            return;
        }
        // Hands the order id and total amount to the payment screen, along with 1 and the
        // safeguard business type code.
        PayMoneyActivity.startActivity(this, data.getId(), data.getTotalAmount(), 1, BusinessType.SAFEGUARD.getCode());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_secure_bag_detail;
    }
}
