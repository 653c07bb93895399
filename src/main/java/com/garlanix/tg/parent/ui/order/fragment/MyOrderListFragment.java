/*
 * Shows one status tab of the user's orders as a paged list and turns taps on each row into order
 * actions. The tab's status comes from the fragment arguments and is sent with every page request
 * to the presenter. Its results come back through the contract callbacks, which fill the list. Row
 * buttons are dispatched first by view id and then by the label they show: some open a confirm
 * dialog whose action goes to the presenter, some start a payment, and some open a native or
 * Flutter detail screen. Successful actions and incoming order events schedule a delayed reload
 * through autoRefresh, so the list shows the server's new state.
 */
package com.garlanix.tg.parent.ui.order.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.fragment.BaseRefreshListFragment;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.flutter.TGFlutterActivity;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.coupons.activity.CouponsListActivity;
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity;
import com.garlanix.tg.parent.ui.mooc.activity.OnlineCourseDetailActivity;
import com.garlanix.tg.parent.ui.newstore.activity.AppraiseDetailsActivity;
import com.garlanix.tg.parent.ui.newstore.activity.ModifyAddressActivity;
import com.garlanix.tg.parent.ui.newstore.dialog.PayPopupWindow;
import com.garlanix.tg.parent.ui.newstore.utils.ToastCustomUtil;
import com.garlanix.tg.parent.ui.order.activity.LogisticsActivity;
import com.garlanix.tg.parent.ui.order.activity.OrderDetailsActivity;
import com.garlanix.tg.parent.ui.order.adapter.OrderItemAdapter;
import com.garlanix.tg.parent.ui.order.contract.MyOrderListContract;
import com.garlanix.tg.parent.ui.order.dialog.PromptDialog;
import com.garlanix.tg.parent.ui.order.model.OrderDetailBean;
import com.garlanix.tg.parent.ui.order.model.OrderEventBean;
import com.garlanix.tg.parent.ui.order.model.OrderInfoBean;
import com.garlanix.tg.parent.ui.order.model.PayBean;
import com.garlanix.tg.parent.ui.order.presenter.MyOrderListPresenter;
import com.garlanix.tg.parent.ui.pay.PayMoneyNewActivity;
import com.garlanix.tg.parent.ui.pay.utils.JumpUtil;
import com.garlanix.tg.parent.utils.EventBusUtils;
import com.pelratro.soft.httplibrary.bean.Pager;
import com.pelratro.soft.httplibrary.bean.Result;

import io.flutter.embedding.android.FlutterFragmentActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderListFragment extends BaseRefreshListFragment<MyOrderListPresenter> implements MyOrderListContract.View {

    /**
     * Copied from the "status" argument in initEventAndUI and sent unchanged as "statusType" with
     * every page request in loadNext.
     */
    private String mStatus;

    /**
     * Created lazily by getAdapter; promptDialog, showPayDialog and the click listener all read
     * rows from it by adapter position.
     */
    private OrderItemAdapter mAdapter;
    /**
     * Only the most recently created popup is kept here; getPayInfoSuccess and
     * getPaySchoolOrderSuccess call methods on it, so they rely on showPayDialog having built it
     * first.
     */
    protected PayPopupWindow payPopupWindow;//支付选择弹出窗口

    /**
     * 结课订单，执行删除操作
     */
    private static final int DELETE_SCHOOL = 4;
    /**
     * 学期订单
     */
    private static final int DELETE_SCHOOL_SEMESTER_ORDER = 3;
    /**
     * 取消订单
     */
    private static final int DELETE_CANCEL = 1;
    /**
     * 确认收货
     */
    private static final int CONFIRM_GOODS = 2;
    /**
     * 删除订单
     */
    private static final int DELETE = 0;

    /**
     * The argument is stored under the key "status", which initEventAndUI reads back, so the two
     * keys must stay equal.
     */
    public static Fragment newInstance(String orderType) {
        Fragment fragment = new MyOrderListFragment();
        Bundle args = new Bundle();
        args.putString("status", orderType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @param title    标题
     * @param position 删除操作哪项数据
     */
    private void promptDialog(final String title, final int type, final int position) {
        // The row is read once, when the dialog is built, and the confirm handler works on this
        // captured item rather than on whatever sits at that position later.
        final OrderInfoBean item = mAdapter.getItem(position);
        new PromptDialog.Builder(mActivity)
                .isTitleShow(true)
                .setTitle(title)
                .setLeftAndRight(new PromptDialog.Builder.LeftAndRightAble() {
                    @Override
                    public void onLeftClick(PromptDialog promptDialog) {
                        promptDialog.dismiss();
                    }

                    @Override
                    public void onRightClick(PromptDialog promptDialog) {
                        // The type decides which presenter call runs; the row was taken when the
                        // dialog opened, so a list refreshed meanwhile does not change the order.
                        switch (type) {
                            //删除订单操作
                            case DELETE:
                                // Rows of type "tg-school" are deleted by their school order id;
                                // every other row is deleted by its mall order id.
                                showLoadingDialog("");
                                if ("tg-school".equals(item.getBuzzType())) {
                                    mPresenter.getSchoolDeleteOrder(item.getSchoolOrder().getId());
                                } else {
                                    mPresenter.getDeleteOrder(item.getVpOrder().getId());
                                }

                                promptDialog.dismiss();
                                break;
                            // 取消订单
                            case DELETE_CANCEL:
                                showLoadingDialog("");
                                // Cancelling checks that the matching sub-order exists and shows a
                                // data-error toast instead of calling the presenter when it is
                                // null.
                                if ("tg-school".equals(item.getBuzzType())) { //ORDER_SCHOOL
                                    if (item.getSchoolOrder() != null) {
                                        mPresenter.deleteOrder(item.getSchoolOrder().getId());
                                    } else {
                                        showToast("数据有误");
                                    }

                                } else { //VPORDER
                                    if (item.getVpOrder() != null) {
                                        mPresenter.getCancelOrder(item.getVpOrder().getId());
                                    } else {
                                        showToast("数据有误");
                                    }

                                }
                                promptDialog.dismiss();
                                break;
                            //确认收货
                            case CONFIRM_GOODS:
                                showLoadingDialog("");
                                // Confirming receipt always uses the mall order id, since the
                                // "确认收货" label is routed here only through handleByBtnText.
                                mPresenter.getConfirmOrder(item.getVpOrder().getId());
                                promptDialog.dismiss();
                                break;
                            case DELETE_SCHOOL_SEMESTER_ORDER:
                                showLoadingDialog("");
                                // Same presenter call as the school branch of DELETE, but reached
                                // from the school-order button without checking the business type
                                // again.
                                mPresenter.getSchoolDeleteOrder(item.getSchoolOrder().getId());
                                promptDialog.dismiss();
                                break;
                            case DELETE_SCHOOL:
                                showLoadingDialog("");
                                // End-of-course orders are identified by their batch id, narrowed
                                // to int for the presenter.
                                mPresenter.deleteSchoolEndOrder((int) item.getSchoolOrderBatchBean().getId());
                                promptDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .create();
    }

    @Override
    protected boolean isSupportLoadingView() {
        return false;
    }

    /**
     * 跳转订单详情页面
     */
    private void jumpDetails(int id) {
        // The hosting activity is finished after the details screen starts, so going back does not
        // return to this list.
        startActivity(OrderDetailsActivity.getIntent(mActivity, id));
        mActivity.finish();
    }

    @Override
    public MyBaseQuickAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new OrderItemAdapter();
            // One listener serves all child views. For the button ids, the action is chosen from
            // the text the button currently shows, so labels set by the adapter must match the
            // case strings here and in handleByBtnText exactly.
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // Each lookup runs on the clicked view itself, so only the one whose id matches
                // the clicked view is relied on in the switch below.
                TextView mTvStatusName = view.findViewById(R.id.tv_status_name);
                TextView mTvMaterialStatusName = view.findViewById(R.id.tv_material_status_name);
                TextView mTvConfirmName = view.findViewById(R.id.tv_confirm_name);
                TextView mTvMaterialConfirmName = view.findViewById(R.id.tv_material_confirm_name);
                TextView mTvSchoolOrderConfirm = view.findViewById(R.id.tv_school_confirm_name);

                switch (view.getId()) {
                    case R.id.tv_status_name:
                        handleByBtnText(mTvStatusName.getText().toString(), position, mAdapter.getItem(position));
                        break;
                    case R.id.tv_material_status_name:
                        handleByBtnText(mTvMaterialStatusName.getText().toString(), position, mAdapter.getItem(position));
                        break;
                    case R.id.tv_confirm_name:
                        handleByBtnText(mTvConfirmName.getText().toString(), position, mAdapter.getItem(position));
                        break;
                    case R.id.tv_material_confirm_name:
                        // On the material button, "立即付款" pays the school order at once. Example:
                        // with a first course-service product totalling 199.0, the JSON carries
                        // that order's id and paymentAmount "199.0" with payType "0".
                        if (mTvMaterialConfirmName.getText().toString().equals("立即付款")) {
                            PayBean payBean = new PayBean();
                            payBean.setOrderId(mAdapter.getItem(position).getSchoolOrder().getId() + "");
                            payBean.setPaymentAmount(mAdapter.getItem(position).getSchoolOrder().getCourseServiceProductList().get(0).getTotalPrice() + "");
                            payBean.setPayType("0");
                            JumpUtil.paySchoolInside(MyOrderListFragment.this, new Gson().toJson(payBean));
                        } else {
                            handleByBtnText(mTvMaterialConfirmName.getText().toString(), position, mAdapter.getItem(position));
                        }
                        break;
                    case R.id.tv_school_confirm_name:
                        // Labels other than the two cases fall through and do nothing.
                        switch (mTvSchoolOrderConfirm.getText().toString()) {
                            case "立即支付":
                                //用于结课订单分批支付
                                if ("tg-school-period-end".equals(mAdapter.getItem(position).getBuzzType())) {
                                    PayBean payBean = new PayBean();
                                    payBean.setOrderId(mAdapter.getItem(position).getSchoolOrderBatchBean().getId() + "");
                                    payBean.setPaymentAmount(mAdapter.getItem(position).getSchoolOrderBatchBean().getPayAmount() + "");
                                    payBean.setPayType(mAdapter.getItem(position).getPayType() + "");
                                    JumpUtil.paySchoolInside(MyOrderListFragment.this, new Gson().toJson(payBean));
                                } else {
                                    //补缴判断
                                    if (mAdapter.getItem(position).getSchoolOrder().getNeedReplenishPay() == 1) {
                                        showPayDialog(mRecyclerView, mAdapter.getItem(position).getSchoolOrder().getId(), mAdapter.getItem(position).getSchoolOrder().getReplenishAmount(), 0, mAdapter.getItem(position).getBuzzType(), position);
                                    } else {
                                        showPayDialog(mRecyclerView, mAdapter.getItem(position).getSchoolOrder().getId(), mAdapter.getItem(position).getSchoolOrder().getPayAmount(), 0, mAdapter.getItem(position).getBuzzType(), position);
                                    }
                                }
                                break;
                            case "删除订单":
                                // End-of-course rows cancel through DELETE_SCHOOL, and other
                                // school rows delete through DELETE_SCHOOL_SEMESTER_ORDER, each
                                // with its own prompt title.
                                if ("tg-school-period-end".equals(mAdapter.getItem(position).getBuzzType())) {
                                    promptDialog("是否取消该订单？", DELETE_SCHOOL, position);
                                } else {
                                    promptDialog("是否删除该订单？", DELETE_SCHOOL_SEMESTER_ORDER, position);
                                }
                                break;
                        }
                        break;
                    case R.id.mTvAppraise:
                        // The comment editor route gets the mall order id as a string plus the
                        // flags isEdit and fromOrder, both 1.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("commentId", "" + mAdapter.getItem(position).getVpOrder().getId());
                        map.put("isEdit", 1);
                        map.put("fromOrder", 1);
                        JumpUtil.jumpFlutterWithParam(mActivity, "/productEditCommentDetail", map);
                        break;
                    case R.id.ll_school:
                    case R.id.ll_material:
                        // Batch rows open "/orderCombineDetail" keyed by the batch id as a string,
                        // in a new Flutter engine.
                        if ("tg-school-period-end".equals(mAdapter.getItem(position).getBuzzType())) {
                            HashMap<String, Object> schoolMap = new HashMap<>();
                            schoolMap.put("id", mAdapter.getItem(position).getSchoolOrderBatchBean().getId() + "");
                            String orderCombineDetailPage = "/orderCombineDetail";
                            String jsonParam = TGFlutterActivity.buildInitialRoute(orderCombineDetailPage, schoolMap);
                            startActivity(new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class).initialRoute(jsonParam).build(mActivity));
                        } else {
                            String jsonParam;
                            HashMap<String, Object> schoolMap = new HashMap<>();
                            String orderCombineDetailPage;
                            // School orders of type 6 open "/orderCombineDetailNew" under the key
                            // "id"; any other type opens "/orderDetails" under "orderId". In both
                            // cases the id is put as a number, unlike the batch branch.
                            if (mAdapter.getItem(position).getSchoolOrder().getType() == 6) {
                                schoolMap.put("id", mAdapter.getItem(position).getSchoolOrder().getId());
                                orderCombineDetailPage = "/orderCombineDetailNew";
                            } else {
                                schoolMap.put("orderId", mAdapter.getItem(position).getSchoolOrder().getId());
                                orderCombineDetailPage = "/orderDetails";
                            }
                            jsonParam = TGFlutterActivity.buildInitialRoute(orderCombineDetailPage, schoolMap);
                            startActivity(new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class).initialRoute(jsonParam).build(mActivity));
                        }
                        break;
                    case R.id.ll_mall:
                        // Mall rows without a mall order show a refresh hint instead of opening
                        // details.
                        if (mAdapter.getItem(position).getVpOrder() != null) {
                            startActivity(OrderDetailsActivity.getIntent(getContext(), mAdapter.getItem(position).getVpOrder().getId()));
                        } else {
                            ToastHelper.showToast("订单id获取失败，请刷新重试!");
                        }
                        break;
                    case R.id.mTvLockAppraise:
                        // The appraisal screen is opened with the mall order id and empty strings
                        // for the other two arguments.
                        startActivity(AppraiseDetailsActivity.Companion.getIntent(this.requireContext(), "", mAdapter.getItem(position).getVpOrder().getId(), ""));
                        break;
                    default:
                        break;
                }

            });
        }
        return mAdapter;
    }

    /**
     * 根据不同按钮代表的操作进入不同页面(查看物流\查看核销码\删除\)
     */
    private void handleByBtnText(String mTv, int position, OrderInfoBean orderInfoBean) {
        // Labels not listed here are ignored. "查看核销码" only starts a presenter request; the result
        // arrives in getShopCouponCardSuccess.
        switch (mTv) {
            case "查看核销码":
                showLoadingDialog("");
                mPresenter.getShopCouponCard(orderInfoBean.getVpOrder().getId());
                break;
            case "删除订单":
                promptDialog("是否删除该订单？", DELETE, position);
                break;
            case "取消订单":
                promptDialog("是否取消该订单？", DELETE_CANCEL, position);
                break;
            case "确认收货":
                promptDialog("是否确认收货？", CONFIRM_GOODS, position);
                break;
            case "查看物流":
                //查看物流界面
                startActivity(LogisticsActivity.getIntent(mActivity, orderInfoBean.getVpOrder().getId()));
                break;
            case "立即付款":
                //商城未付款订单
                showPayDialog(mRecyclerView, orderInfoBean.getVpOrder().getId(), orderInfoBean.getVpOrder().getPayAmount(), orderInfoBean.getVpOrder().getLeftTime(), orderInfoBean.getBuzzType(), position);
                break;
            case "修改地址":
                //修改地址
                OrderDetailBean.AddressModelBean addressModelBean = new OrderDetailBean.AddressModelBean();
                startActivity(ModifyAddressActivity.getIntent(mActivity,
                        orderInfoBean.getVpOrder().getId(),
                        addressModelBean));
                break;
            case "立即上课":
                // The course screen gets the relation product id of the first product only,
                // converted to a string.
                startActivity(OnlineCourseDetailActivity.getIntent(mActivity,
                        String.valueOf(orderInfoBean.getVpOrder().getOrderProductList().get(0).getRelationProductId())));
                break;
            default:
                break;
        }

    }

    @Override
    public boolean enableRefresh() {
        return false;
    }

    public void showPayDialog(View pView, int mOrderId, double payPrice, int leftTime, String type, int position) {
        // School orders leave the popup path and start PayMoneyNewActivity for a result, passing
        // the row's pay type and zeros for its last two arguments.
        if ("tg-school".equals(type)) {
            int payType = mAdapter.getItem(position).getPayType();
            startActivityForResult(PayMoneyNewActivity.getIntent(requireContext(), "" + mOrderId, "" + payPrice, payType, 0, 0), 4641);
        } else {
            // A new popup replaces the stored one on every call, so later presenter callbacks act
            // on the latest popup.
            payPopupWindow = new PayPopupWindow(getActivity(), mOrderId, payPrice, leftTime, true);
            payPopupWindow.setChoosePayTypeListener(new PayPopupWindow.ChoosePayTypeListener() {

                @Override
                public void onCancel(int order) {
                    payPopupWindow.dismiss();
                }


                @Override
                public void onClickBody(RequestBody requestBody, int payType) {
                    mPresenter.getPayInfo(requestBody);
                }

            });
            payPopupWindow.setPayListener(new PayPopupWindow.PayListener() {
                @Override
                public void onSignatureError(int variable) {
                    payPopupWindow.dismiss();
                }

                @Override
                public void onCancel(int order) {

                }

                @Override
                public void onSuccess(int variable) {
                    if ("tg-school".equals(type)) {
                        startActivity(CommonH5ParentActivity.getBrowserIntent(mActivity, getString(R.string.link_school_order_paySuccess) + mOrderId, true, true));
                    } else {
                        // Receives the value reported by the popup and opens that order's details,
                        // finishing the list's activity.
                        jumpDetails(variable);
                    }

                }
            });
            payPopupWindow.showAtLocation(pView, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectMyOrderListFragment(this);
    }

    @Override
    protected void initEventAndUI() {
        super.initEventAndUI();
        // Registration here is paired with the unregister call in onDestroy, so onEvent is
        // delivered only between those two points.
        EventBusUtils.register(this);
        mStatus = FragmentArgs.getArgs(this).getString("status");
    }

    @Override
    public void loadNext(int pPage) {
        // Without a presenter no request is sent and the page is skipped silently.
        if (mPresenter != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("page", pPage);
            // The page size comes from the base class, so every page asks for the same count.
            map.put("pageSize", getPageSize());
            map.put("statusType", mStatus);
            mPresenter.getOrderInfoList(map);
        }
    }


    @Override
    public void autoRefresh(long delayTime) {
        // The spinner is shown at once and the actual load() runs only after delayTime
        // milliseconds. Callers pass 2500, so the list reloads 2.5 s after an action.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.postDelayed(() -> load(), delayTime);
        }
    }


    @Override
    public void getOrderInfoListFinish(boolean pIsSuccess, Pager<OrderInfoBean> pData, ErrorResponse pError) {
        // The loading dialog closes in either case, but only a successful response reaches the
        // list; on failure the old rows stay.
        dismissLoadingDialog();
        if (pIsSuccess) {
            onLoadingSucceed(pIsSuccess, pData, pError);
        }
    }

    @Override
    public void getCancelOrderFinish(boolean pIsSuccess, Result pT, ErrorResponse pErrorResponse) {
        dismissLoadingDialog();
        // On success the server message is shown as a toast and a reload follows 2.5 s later.
        if (pIsSuccess) {
            ToastCustomUtil.showToastView(pT.getMessage(), R.mipmap.ic_news_save);
            autoRefresh(2500);
        }
    }

    @Override
    public void getDeleteOrderFinish(boolean pIsSuccess, Result pT, ErrorResponse pErrorResponse) {
        dismissLoadingDialog();
        // Same pattern as the cancel callback: toast with the server message, then a delayed
        // reload.
        if (pIsSuccess) {
            ToastCustomUtil.showToastView(pT.getMessage(), R.mipmap.ic_news_save);
            autoRefresh(2500);
        }
    }

    @Override
    public void getSchoolDeleteOrderFinish(boolean pIsSuccess, Result pT, ErrorResponse pErrorResponse) {
        dismissLoadingDialog();
        // Handles both the DELETE school branch and DELETE_SCHOOL_SEMESTER_ORDER, since both use
        // the same presenter call.
        if (pIsSuccess) {
            ToastCustomUtil.showToastView(pT.getMessage(), R.mipmap.ic_news_save);
            autoRefresh(2500);
        }
    }

    @Override
    public void getPayInfoSuccess(boolean result, Map map, ErrorResponse pErrorResponse) {
        // A successful answer lets the popup continue with the chosen payment type using the
        // returned map; otherwise the popup shows its error dialog.
        if (result) {
            payPopupWindow.choosePayType(map);
        } else {
            payPopupWindow.payErrorDialog();
        }
    }


    @Override
    public void getPaySchoolOrderSuccess(boolean isSuccess, Map map, ErrorResponse pErrorResponse) {
        // Same hand-off to the popup as getPayInfoSuccess, for the school-order payment answer.
        if (isSuccess) {
            payPopupWindow.choosePayType(map);
        } else {
            payPopupWindow.payErrorDialog();
        }
    }

    @Override
    public void getShopCouponCardSuccess(boolean result, String str, ErrorResponse pErrorResponse) {
        // The loading dialog is dismissed whatever the result; a failed lookup shows its error.
        dismissLoadingDialog();
        if (result) {
            // Only a non-empty result opens the coupon list, which is started with 1 rather than
            // with the returned string; an empty result does nothing.
            if (StringUtils.isNotEmpty(str)) {
                startActivity(CouponsListActivity.getIntent(mActivity, 1));
            }
        } else {
            showToast(pErrorResponse.getMessage());
        }
    }

    @Override
    public void getConfirmOrder(boolean result, Result T, ErrorResponse pErrorResponse) {
        // Shows the message and schedules the reload without looking at the result flag.
        dismissLoadingDialog();
        ToastCustomUtil.showToastView(T.getMessage(), R.mipmap.ic_news_save);
        autoRefresh(2500);
    }

    @Override
    protected void onLoadingSucceed(Object pData) {
        // Only delegates to the base class, so loaded data is handled there.
        super.onLoadingSucceed(pData);
    }



    @Override
    public void deleteOrderFinish(boolean result, Result T, ErrorResponse pErrorResponse) {
        // Reloads after 2.5 s whatever the result of the school cancel.
        autoRefresh(2500);
    }

    @Override
    public void deleteSchoolEndOrder(boolean result, Result t, ErrorResponse pErrorResponse) {
        // Reloads after 2.5 s whatever the result of the end-of-course cancel.
        autoRefresh(2500);
    }


    @Override
    public View getEmptyView(ViewGroup parent) {
        // Inflated without attaching to the parent, so the base list can place the empty view
        // itself.
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_order_empty, parent, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderEventBean orderEventBean) {
        autoRefresh(2500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the subscription made in initEventAndUI so the destroyed fragment gets no more
        // events.
        EventBusUtils.unregister(this);
    }
}
