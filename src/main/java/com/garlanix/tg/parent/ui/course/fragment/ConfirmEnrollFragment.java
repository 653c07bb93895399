/*
 * Shows a created enrollment order and drives its payment. initEventAndData reads the order and
 * display fields from the arguments, then fills the header, duration, course tags and fee
 * breakdown, and guards the back arrow. Tapping the pay method field opens a popup and requests
 * the wallet balance. The chosen method fills the shared params map, which is submitted at once
 * or, for wallet groups, after a password is entered. onPayBussinessOrderFinish branches on the
 * returned channel name to finish a wallet payment or start WeChat or Alipay through JPay; every
 * outcome ends in a dialog or toast, or leads to the orders list.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.renlatro.JPay;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.mine.wallet.Account;
import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.utils.ActivityStackUtils;
import com.garlanix.tg.parent.common.utils.FormatUtils;
import com.garlanix.tg.parent.common.utils.NumberUtils;
import com.garlanix.tg.parent.common.utils.KeyBoardUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.parent.common.widget.dialog.CommonDialog;
import com.garlanix.tg.parent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.parent.common.widget.dialog.ToastUtil;
import com.garlanix.tg.parent.enums.AgeStage;
import com.garlanix.tg.parent.enums.BusinessType;
import com.garlanix.tg.parent.enums.CareType;
import com.garlanix.tg.parent.enums.ClassesType;
import com.garlanix.tg.parent.enums.DurationType;
import com.garlanix.tg.parent.enums.FoodType;
import com.garlanix.tg.parent.enums.OrderType;
import com.garlanix.tg.parent.enums.PayGroupType;
import com.garlanix.tg.parent.enums.TimeType;
import com.garlanix.tg.parent.ui.course.activity.ConfirmEnrollActivity;
import com.garlanix.tg.parent.ui.course.activity.CourseActivity;
import com.garlanix.tg.parent.ui.course.activity.FillEnrollInfoActivity;
import com.garlanix.tg.parent.ui.course.bean.OrderBean;
import com.garlanix.tg.parent.ui.course.component.PayMethodPopupWindow;
import com.garlanix.tg.parent.ui.course.contract.ConfirmEnrollContract;
import com.garlanix.tg.parent.ui.course.dialog.InputPayPasswordDialog;
import com.garlanix.tg.parent.ui.course.presenter.ConfirmEnrollPresenter;
import com.garlanix.tg.parent.ui.mine.activity.PayPasswordActivity;
import com.garlanix.tg.parent.ui.orders.activity.OrdersActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ConfirmEnrollFragment extends MVPFragment<ConfirmEnrollPresenter> implements ConfirmEnrollContract.View {
    private static final String TAG = ConfirmEnrollFragment.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_ent_name)
    TextView entNameTv;
    @BindView(R.id.tv_ent_address)
    TextView entAddressTv;
    @BindView(R.id.tv_label_child_name)
    TextView childNameTv;
    @BindView(R.id.tv_label_child_id_card)
    TextView childIDCardTv;
    @BindView(R.id.tv_duration)
    TextView durationTv;
    @BindView(R.id.tag_flowlayout)
    TagFlowLayout mTagFlowlayout;
    @BindView(R.id.tv_total_fee)
    TextView totalFeeTv;
    @BindView(R.id.layout_discounts)
    LinearLayout feeDetailsV;
    @BindView(R.id.tv_pay_method)
    TextView payMethodTv;

    LayoutInflater mInflater;
    /**
     * Request parameters shared by every payment attempt from this fragment. Keys put here
     * (channelId, orderId, payTypeId, payGroup, password) stay in the map between attempts unless
     * they are overwritten.
     */
    Map<String, Object> params = new HashMap<>();

    PayMethodPopupWindow payMethodPopupWindow;
    /**
     * Created on the first wallet payment and then reused. Whether it is non-null also decides how
     * a payment failure is shown.
     */
    InputPayPasswordDialog dialog;
    private Long orderId;
    /**
     * Order total taken from the arguments; it is passed to the popup together with the wallet
     * balance.
     */
    private float totalFee;
    /**
     * Starts as the currency sign and gets the order amount appended, so an amount of 120.5 gives
     * "¥120.5". The sign is stripped again later to give the password dialog its amount.
     */
    private String price = "¥";

    private int currentPayGroup = -1;

    public static ConfirmEnrollFragment newInstance(Bundle args) {
        ConfirmEnrollFragment fragment = new ConfirmEnrollFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initEventAndData() {
        ((SingleFragmentActivity) mActivity).setToolBar(mToolbar, "费用支付");
        mInflater = LayoutInflater.from(mActivity);

        entNameTv.setText(getArguments().getString("entName", ""));
        entAddressTv.setText(getArguments().getString("entAddress", ""));
        childNameTv.setText(getArguments().getString("childName", ""));
        childIDCardTv.setText(FormatUtils.maskMiddle(getArguments().getString("idCard", "")));

        // The "response" argument must hold an OrderBean; without it, getId throws a
        // NullPointerException.
        OrderBean order = (OrderBean) getArguments().getSerializable("response");
        totalFee = getArguments().getFloat("totalPrice");
        orderId = order.getId();
        totalFeeTv.setText("合计:" + FormatUtils.formatFloat(order.getAmount()) + "元");
        price += order.getAmount();

        // Without a billing cycle, the pay method label and the duration keep their layout text.
        if (order.getBillCycleId() != null) {
            payMethodTv.setText("按" + DurationType.getType(order.getBillCycleId()));
            if (DurationType.SEMESTER.getCode() == order.getBillCycleId()) {
                durationTv.setText(getArguments().getString("semesterStr"));
            } else if (DurationType.MONTH.getCode() == order.getBillCycleId()) {
                // The whole part counts months and the fraction counts quarter months, which are
                // shown as weeks. A quantity of 2.5 gives monthNum 2 and weekNum 2.0, shown as 2个
                // plus the unit plus 2周; a quantity of 3.0 gives weekNum 0 and only 3个 plus the
                // unit.
                int monthNum = order.getQuantity().intValue();
                Float weekNum = (order.getQuantity() - monthNum) * 4;
                if (weekNum.floatValue() == 0.0f) {
                    durationTv.setText(monthNum + "个" + DurationType.getType(order.getBillCycleId()));
                } else {
                    durationTv.setText(monthNum + "个" + DurationType.getType(order.getBillCycleId()) + weekNum.intValue() + "周");
                }
            } else {
                // Other cycles show the raw float quantity, for example 10.0, followed by the
                // unit.
                durationTv.setText(order.getQuantity() + DurationType.getType(order.getBillCycleId()));
            }
        }

        // Each present attribute becomes one tag. Class size and night care point are also skipped
        // when they are zero or negative.
        List<String> courseInfo = new ArrayList<>();
        if (order.getCareTypeId() != null) {
            courseInfo.add(CareType.getType(order.getCareTypeId()));
        }
        if (order.getAgeId() != null) {
            courseInfo.add(AgeStage.getStage(order.getAgeId()));
        }
        if (order.getClassSizeId() != null && order.getClassSizeId() > 0) {
            courseInfo.add(ClassesType.getClasses(order.getClassSizeId()));
        }
        if (order.getNightcarePointId() != null && order.getNightcarePointId() > 0) {
            courseInfo.add(TimeType.getTime(order.getNightcarePointId()));
        }
        // Meals are joined with "+", so breakfast and dinner only gives breakfast+dinner. If no
        // meal is set, no meal tag is added.
        String meals = "";
        if (order.getBreakfast() > 0) {
            meals += FoodType.BREAKFAST.getFood();
        }
        if (order.getLunch() > 0) {
            if (meals.length() > 0) {
                meals += "+";
            }
            meals += FoodType.LUNCH.getFood();
        }
        if (order.getDinner() > 0) {
            if (meals.length() > 0) {
                meals += "+";
            }
            meals += FoodType.DINNER.getFood();
        }
        if (!StringUtils.isEmpty(meals)) {
            courseInfo.add(meals);
        }

        mTagFlowlayout.setAdapter(new TagAdapter<String>(courseInfo) {
            @Override
            public View getView(FlowLayout parent, int position, String value) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_confirm_enroll, parent, false);
                tv.setText(value);
                tv.setEnabled(false);
                return tv;
            }
        });

        // Back navigation asks first. 继续支付 only closes the alert, while 放弃支付 closes the ordering
        // screens and opens the pending payment orders.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogInterface.OnClickListener yesClick = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };
                DialogInterface.OnClickListener noClick = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 跳转至待付款列表
                        jump2Order(OrderType.PAY_WAIT.getCode());
                    }
                };
                CommonAlertDialog inviteDialog = DialogFactory.getAlertDialog(mContext)
                        .setNoTitle(true)
                        .setNegativeButton("放弃支付", noClick)
                        .setPositiveButton("继续支付", yesClick)
                        .setAutoSubmit(false)
                        .setMessage("该课程尚未完成支付，确认要离开吗？")
                        .create();
                inviteDialog.show();
            }
        });

        initFeeDetailUI(order);
    }

    @OnClick(R.id.tv_pay_method)
    public void onClick() {
        showPaymentMethod();
    }

    /*解析费用明细*/
    private void initFeeDetailUI(OrderBean order) {
        // feeDetails is expected to be a JSON array of objects with name, money and type. A parse
        // failure leaves it null and hides the section, while an empty string leaves the section's
        // visibility untouched.
        JSONArray feeDetails = null;
        if (!StringUtils.isEmpty(order.getFeeDetails())) {
            try {
                feeDetails = new JSONArray(order.getFeeDetails());
            } catch (Exception e) {
            }

            if (feeDetails != null && feeDetails.length() > 0) {
                feeDetailsV.setVisibility(View.VISIBLE);

                String name = "";
                Double money = 0.0;
                int addViewNum = 0;
                for (int i = 0; i < feeDetails.length(); i++) {
                    name = "";
                    money = 0.0;
                    int type = -1;
                    // If a field fails to read, the row keeps whatever was read before the failure
                    // and defaults for the rest ("", 0.0, -1), and is still shown. A missing type
                    // reads as 0 through optInt.
                    try {
                        name = feeDetails.getJSONObject(i).getString("name");
                        money = feeDetails.getJSONObject(i).getDouble("money");
                        type = feeDetails.getJSONObject(i).optInt("type");
                    } catch (Exception e) {
                    }
                    // A divider goes between rows, never before the first one.
                    if (addViewNum > 0) {
                        View dividerV = LayoutInflater.from(feeDetailsV.getContext()).inflate(R.layout.view_divider, feeDetailsV, false);
                        feeDetailsV.addView(dividerV);
                    }
                    View discountV = LayoutInflater.from(feeDetailsV.getContext()).inflate(R.layout.item_course_discount, feeDetailsV, false);

                    TextView titleTv = discountV.findViewById(R.id.tv_title);
                    titleTv.setText(name);
                    TextView feeTv = discountV.findViewById(R.id.tv_fee);
                    String price = FormatUtils.formatFloat(money.floatValue());
                    String moneyFmt = "";
                    // Positive amounts of type 0 are shown as deductions: money 30 with type 0
                    // reads "-" plus the formatted 30, while type 1 reads just the formatted 30.
                    if (money > 0.0d && type == 0) {
                        moneyFmt += "-";
                    }
                    moneyFmt += price;
                    feeTv.setText(moneyFmt);

                    feeDetailsV.addView(discountV);

                    addViewNum++;
                }
            } else {
                feeDetailsV.setVisibility(View.GONE);
            }
        }
    }

    private void showPaymentMethod() {
        // A new popup is created on each tap. The balance request is sent after it is shown, and
        // onGetAccountFinish writes into whichever popup is current.
        payMethodPopupWindow = new PayMethodPopupWindow();

        payMethodPopupWindow.showPopopWindow(mActivity);
        payMethodPopupWindow.setOnPayMethodSelectedListener(new PayMethodPopupWindow.OnPayMethodSelectedListener() {
            @Override
            public void onPayMethodSelected(int channelId, int payGroup) {
                // channelId is stored only when positive; otherwise a value from an earlier choice
                // stays in params.
                if (channelId > 0) {
                    params.put("channelId", channelId);
                }
                currentPayGroup = payGroup;
                params.put("orderId", orderId);
                params.put("payTypeId", BusinessType.TRUSTEESHIP.getCode());
                params.put("payGroup", currentPayGroup);
                // The wallet and wallet-plus-charge groups need a pay password before submitting;
                // every other group submits at once.
                if (payGroup == PayGroupType.WALLET.getCode() || currentPayGroup == PayGroupType.WALLET_AND_CHARGE.getCode()) {
                    showPayPasswordInputDialog();
                } else {
                    mPresenter.payBussinessOrder(params);
                }
            }
        });

        mPresenter.getAccount(1);
    }

    private void showPayPasswordInputDialog() {
        // The first call builds the dialog with the amount parsed from price. Later calls reuse it
        // and clear the old password, so the amount is fixed when the dialog is first built.
        if (dialog == null) {
            dialog = new InputPayPasswordDialog(getContext(), (float) NumberUtils.parseDouble(price.replace("¥", "")));
            dialog.setOnDialogClickListener(new InputPayPasswordDialog.OnDialogClickListener() {
                @Override
                public void onSetPayPassword() {
                    PayPasswordActivity.getIntent(getContext(), "password?action=reset");
                }

                @Override
                public void onSubmit(String password) {
                    // The password goes into the shared map and stays there for later submissions
                    // from this fragment.
                    params.put("password", password);
                    mPresenter.payBussinessOrder(params);
                }
            });
        } else {
            dialog.clearInputPassword();
        }
        dialog.show();
    }

    @Override
    public void onPayBussinessOrderFinish(boolean isSuccess, Map result, String msg) {
        // Success branches on result.channel.name. A name that matches none of the three channels
        // starts no payment but still closes the password dialog. On failure, the message shows
        // inside the password dialog if it was ever created; otherwise the failure dialog leads to
        // the orders list.
        if (isSuccess) {
            String channelName = StringUtils.object2String(((Map) result.get("channel")).get("name"));
            if ("钱包".equals(channelName)) {
                walletPay();
            } else if ("微信".equals(channelName)) {
                //wxAppUser
                wxPay(result);
            } else if ("支付宝".equals(channelName)) {
                //aliPayApp
                aliPay(result);
            }

            if (dialog != null) {
                KeyBoardUtils.closeKeyBoard(getActivity());
                dialog.dismiss();
            }
        } else {
            if (dialog != null) {
                dialog.setPayErrorTips(msg);
            } else {
                showPayFailDialog();
            }
        }
    }

    private void walletPay() {
        showPaySuccessDialog();
    }

    private void wxPay(Map result) {
        // The wxAppUser map is serialized back to JSON, because JPay's WeChat mode takes a string.
        Map<String, Object> wxAppUserMap = (Map) result.get("wxAppUser");
        String wxAppUser = new Gson().toJson(wxAppUserMap);
        JPay.getIntance(mActivity).toPay(JPay.PayMode.WXPAY, wxAppUser, new JPayCallBack());
    }

    private void aliPay(Map result) {
        // Concatenating with "" turns a missing aliPayApp into the text "null" rather than a null
        // reference.
        String alipaySdk = "" + result.get("aliPayApp");
        JPay.getIntance(mActivity).toPay(JPay.PayMode.ALIPAY, alipaySdk, new JPayCallBack());
    }

    @Override
    public void onGetAccountFinish(boolean isSuccess, Account result, String msg) {
        if (isSuccess) {
            // Passes the balance and totalFee to the popup created by the latest showPaymentMethod
            // call.
            payMethodPopupWindow.setAmount(result.getAmount().floatValue(), totalFee);
        } else {
            ToastUtil.showLongToast("查询余额失败");
        }
    }

    /**
     * Routes JPay's success, error and cancel outcomes to the fragment's matching handlers.
     */
    class JPayCallBack implements JPay.JPayListener {
        @Override
        public void onPaySuccess() {
            paySuccess();
        }

        @Override
        public void onPayError(int error_code, String message) {
            payError(error_code, message);
        }

        @Override
        public void onPayCancel() {
            payCancel();
        }
    }

    /**
     * Closes the course, fill-info and confirm activities by simple name, then opens
     * OrdersActivity on the given order type. The enrollment screens are therefore no longer open
     * behind the orders list.
     */
    private void jump2Order(int orderType) {
        //  清空下单页面
        ActivityStackUtils.finishActivity(CourseActivity.class.getSimpleName());
        ActivityStackUtils.finishActivity(FillEnrollInfoActivity.class.getSimpleName());
        ActivityStackUtils.finishActivity(ConfirmEnrollActivity.class.getSimpleName());
        // 跳转至订单
        Intent intent = OrdersActivity.getIntent(mContext);
        intent.putExtra("type", orderType);
        startActivity(intent);
    }

    private void paySuccess() {
        showPaySuccessDialog();
    }

    private void payCancel() {
        DialogFactory.getCommonDialog(mContext).setContent("已取消，请继续完成支付");
    }

    private void payError(int error_code, String message) {
        // Error code 1 only shows the SDK message as a toast; any other code shows the failure
        // dialog.
        if (1 == error_code) {
            showToast(message);
        } else {
            showPayFailDialog();
        }
    }

    private void showPaySuccessDialog() {
        // Its button leads to the paid orders list, while showPayFailDialog's button leads to the
        // pending payment list.
        CommonDialog dialog = DialogFactory.getCommonDialog(mContext);
        dialog.setContent("已支付成功，即将跳转到\"我的订单\"");
        dialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onClick() {
                // 跳转至已支付订单
                jump2Order(OrderType.PAY_DONE.getCode());
            }
        });
    }

    private void showPayFailDialog() {
        CommonDialog dialog = DialogFactory.getCommonDialog(mContext);
        dialog.setContent("支付失败，请稍后再试，即将跳转到\"我的订单\"");
        dialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onClick() {
                // 跳转至待付款列表
                jump2Order(OrderType.PAY_WAIT.getCode());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 关闭输入支付密码窗口
        if (dialog != null) {
            // The listener is cleared before dismissing, so the dialog keeps no callback into this
            // destroyed fragment.
            dialog.setOnDialogClickListener(null);
            dialog.dismiss();
        }
    }

    @Override
    public void initInject() {
        getFragmentComponent().injectConfirmEnrollFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_confirm_enroll;
    }
}
