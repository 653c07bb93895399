/*
 * Drives the payment of one order from choosing a method to returning a result code. The static
 * starters pack the order id, amount, type and business type into an Intent and open this screen
 * for result. On start, payOrder either asks the presenter to settle a zero-amount order or opens
 * the payment-method dialog. The chosen method fills mParams; wallet groups first collect a
 * password, then the presenter's payBusinessOrder result routes to wallet, WeChat or Alipay, and
 * PayListener reports the third-party outcome. Results end in returnPayResult, which sets one of
 * the PAY_* codes and finishes; a RefreshAllBean event restarts payOrder.
 */
package com.garlanix.tg.parent.ui.pay;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.renlatro.JPay;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.mine.wallet.Account;
import com.garlanix.tg.parent.common.base.activity.MVPActivity;
import com.garlanix.tg.parent.common.utils.KeyboardUtils2;
import com.garlanix.tg.parent.common.utils.LogUtils2;
import com.garlanix.tg.parent.common.utils.NumberUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.widget.dialog.CommonDialog;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.common.widget.dialog.AlertCommonDialog;
import com.garlanix.tg.parent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.parent.common.widget.dialog.LoadingDialog;
import com.garlanix.tg.parent.enums.BusinessType;
import com.garlanix.tg.parent.enums.ChannelType;
import com.garlanix.tg.parent.enums.PayGroupType;
import com.garlanix.tg.parent.ui.course.dialog.InputPayPasswordDialog;
import com.garlanix.tg.parent.ui.customer.utils.CustomerHelper;
import com.garlanix.tg.parent.ui.h5.PayMoneyDialog;
import com.garlanix.tg.parent.ui.mine.activity.PayPasswordActivity;
import com.garlanix.tg.parent.ui.newstore.bean.RefreshAllBean;
import com.garlanix.tg.parent.ui.pay.contract.PayMoneyContract;
import com.garlanix.tg.parent.ui.pay.presenter.PayMoneyPresenter;
import com.garlanix.tg.parent.utils.EventBusUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The PAY_* result codes below are passed to setResult so the caller's onActivityResult can tell
 * the outcome, while the PAY_SCHOOL, PAY_COMMON, PAY_HOME_TEACHER and PAY_MEMBER values are
 * compared against mType.
 */
public class PayMoneyActivity extends MVPActivity<PayMoneyPresenter> implements PayMoneyContract.View {
    /**
     * 支付成功
     */
    public static final int PAY_SUCCESS = 1;
    /**
     * 支付失败
     */
    public static final int PAY_FAILURE = 2;
    /**
     * 支付取消
     */
    public static final int PAY_CANCEL = 3;
    /**
     * 支付状态未知
     */
    public static final int PAY_UNKNOWN = 4;

    /**
     * Replaced on every showPaymentMethod call; onGetAccountFinish writes the balance into
     * whichever instance is current.
     */
    private PayMoneyDialog payMoneyDialog;
    /**
     * Created lazily on the first wallet payment and then reused, with its input cleared on each
     * reopen.
     */
    private InputPayPasswordDialog mPayDialog;

    /**
     * Request code used by both starters, so callers must match it in onActivityResult.
     */
    public static final int REQUEST_ACTION_PAY = 0x1221;

    /**
     * Read from the "type" extra with default 1 (PAY_COMMON); it picks the branch in payOrder, is
     * sent to payBusinessOrder and decides the result extra in returnPayResult.
     */
    private int mType;

    /**
     * 通用
     */
    public final static int PAY_COMMON = 1;
    /**
     * School payments skip the free-order check and get an ACTION extra on their result.
     */
    public final static int PAY_SCHOOL = 0;


    /**
     * Posts the order id as a String event before launching; the extra keys must match those read
     * in initEventAndData.
     */
    public static void startActivity(Activity activity, String orderId, String paymentAmount, int type, int businessType) {
        EventBus.getDefault().post(orderId);
        Intent intent = new Intent(activity, PayMoneyActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("paymentAmount", paymentAmount);
        intent.putExtra("type", type);
        intent.putExtra("businessType", businessType);
        activity.startActivityForResult(intent, REQUEST_ACTION_PAY);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Same as the Activity variant, but the result is delivered to the fragment; the fragment must
     * be attached, since getActivity() is dereferenced.
     */
    public static void startActivity(Fragment fragment, String orderId, String paymentAmount, int type, int businessType) {
        EventBus.getDefault().post(orderId);
        Intent intent = new Intent(fragment.getActivity(), PayMoneyActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("paymentAmount", paymentAmount);
        intent.putExtra("type", type);
        intent.putExtra("businessType", businessType);
        fragment.startActivityForResult(intent, REQUEST_ACTION_PAY);
        fragment.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Applies the same fade on closing as the starters use on opening.
     */
    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Sent to checkPayStatus in place of mType when the business type is online course.
     */
    public static final int PAY_ONLINE_COURSE = 100;

    public final static int PAY_HOME_TEACHER = 2;

    /**
     * Member payments never take the free-order path, and their WeChat success is not rechecked
     * with the server.
     */
    public final static int PAY_MEMBER = 101;

    /**
     * Request body shared by every payBusinessOrder call; entries are overwritten, not cleared, so
     * a channelId or password from an earlier attempt stays unless replaced.
     */
    private Map<String, Object> mParams = new HashMap<>();

    /**
     * Stays -1 until the user picks a method in the payment dialog.
     */
    private int mCurrentPayGroup = -1;

    private String mOrderId = "";
    private String mPaymentAmount = "";
    private int mBusinessType;

    @Override
    protected int getLayout() {
        return R.layout.activity_pay_money;
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectPayMoneyActivity(this);
    }

    @Override
    protected void initEventAndData() {
        EventBusUtils.register(this);
        mOrderId = getIntent().getStringExtra("orderId");
        mPaymentAmount = getIntent().getStringExtra("paymentAmount");
        mType = getIntent().getIntExtra("type", 1);
        // Defaults to the TRUSTEESHIP business code when the caller gave none.
        mBusinessType = getIntent().getIntExtra("businessType", BusinessType.TRUSTEESHIP.getCode());
        // Registration comes first so a RefreshAllBean posted during the flow is received.
        payOrder();
    }

    /**
     * Each refresh re-runs payOrder, which opens a fresh payment dialog or repeats the free-order
     * request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commEventHandler(RefreshAllBean refreshBean) {
        LogUtils2.log("RefreshAllBean");
        payOrder();
    }

    private LoadingDialog mLoadingDialog;


    @Override
    public synchronized void showLoadingDialog(String message) {
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogFactory.createLoadingDialog(this);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        }
        if (message != null) {
            mLoadingDialog.setMessage(message);
        }

        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public synchronized void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }

    }

    @Override
    public void onPayFreeOrderFinish(boolean isSuccess, String msg) {
        if (isSuccess) {
            paySuccess();
        } else {
            showPayFailDialog();
        }
    }

    /**
     * E.g. with PAY_COMMON and amount "0", parseDouble gives 0, so payFreeOrder runs; with "12.5"
     * the method dialog opens. PAY_SCHOOL and PAY_MEMBER always open the dialog, even at zero.
     */
    private void payOrder() {
        if (mType == PAY_SCHOOL) {
            showPaymentMethod();
        } else if (mType == PAY_MEMBER) {
            showPaymentMethod();
        } else if (NumberUtils.parseDouble(mPaymentAmount) <= 0) {
            mPresenter.payFreeOrder(mOrderId);
        } else {
            showPaymentMethod();
        }
    }

    /**
     * 查询支付状态
     */
    private void checkPayStatus() {
        if (mPresenter != null) {
            // E.g. a PAY_COMMON order with business type ONLINE_COURSE is queried with 100 instead
            // of 1.
            mPresenter.checkPayStatus(mOrderId, mBusinessType == BusinessType.ONLINE_COURSE.getCode() ? PAY_ONLINE_COURSE : mType);
        }
    }

    @Override
    public void onGetPayStatusFinish(boolean success) {
        // A confirmed payment closes any open unknown-status dialog first; an unconfirmed one
        // shows (or keeps) that dialog so the user can query again.
        if (success) {
            if (mPayStatusUnKnownDialog != null && mPayStatusUnKnownDialog.isShowing()) {
                mPayStatusUnKnownDialog.dismiss();
            }
            showPaySuccessDialog();
        } else {
            showPayStatusUnKnownDialog();
        }
    }

    private AlertCommonDialog mPayStatusUnKnownDialog = null;

    /**
     * 支付结果未知
     */
    private void showPayStatusUnKnownDialog() {
        if (mPayStatusUnKnownDialog == null) {
            AlertCommonDialog.Builder builder = new AlertCommonDialog.Builder(this);
            builder.setMessage("支付结果未知，如果您已支付请耐心等待，请勿重新支付。");
            builder.setCancelable(true).setPositiveButton("查看支付结果", (dialog, which) -> checkPayStatus()).setNegativeButton("在线客服", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CustomerHelper.login(PayMoneyActivity.this);
                }
            }).setAutoDismiss(false);
            mPayStatusUnKnownDialog = builder.create();
            mPayStatusUnKnownDialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    returnPayResult(PAY_UNKNOWN);
                }
                return false;
            });
            mPayStatusUnKnownDialog.setOnCancelListener(dialog -> returnPayResult(PAY_UNKNOWN));
        }
        if (!mPayStatusUnKnownDialog.isShowing()) {
            mPayStatusUnKnownDialog.show();
        }
    }


    @Override
    public void onPayBusinessOrderFinish(boolean isSuccess, Map data, String message) {
        if (isSuccess) {
            if (mPayDialog != null) {
                mPayDialog.dismiss();
            }
            KeyboardUtils2.hideSoftInput(this);
            String payType = StringUtils.valueOf(((Map) data.get("channel")).get("code"));
            // Reset so a WeChat choice from an earlier attempt cannot make a later Alipay success
            // go through the status recheck.
            mCurrentChannelType = null;
            // A wallet payment is already settled by the server call, so success is reported
            // directly.
            if ("钱包".equals(payType)) {
                walletPay();
            } else if ("wx".equals(payType)) {
                wxPay(data);
                mCurrentChannelType = ChannelType.WX;
            } else if ("alipay".equals(payType)) {
                aliPay(data);
            }
        } else {
            if (mPayDialog != null) {
                mPayDialog.setPayErrorTips(message);
            } else {
                showPayFailDialog();
            }
        }
    }

    /**
     * Set only for WeChat in onPayBusinessOrderFinish and read in PayListener.onPaySuccess.
     */
    private ChannelType mCurrentChannelType = null;

    /**
     * 账户余额查询结果
     */
    @Override
    public void onGetAccountFinish(boolean success, Account account, String message) {
        try {
            if (success) {
                payMoneyDialog.setAmount(account.getAmount().floatValue(), (float) NumberUtils.parseDouble(mPaymentAmount));
            } else {
                ToastHelper.showToast(message);
            }
        } catch (Exception e) {
            ToastHelper.showToast(message);
            e.printStackTrace();
        }
    }

    private void walletPay() {
        showPaySuccessDialog();
    }

    /**
     * Builds a dialog whose click returns PAY_SUCCESS and finishes the screen.
     */
    private void showPaySuccessDialog() {
        CommonDialog dialog = DialogFactory.createCommonDialog(mContext);
        dialog.setMessage("支付成功");
        dialog.setOnDialogClickListener(() -> {
            returnPayResult(PAY_SUCCESS);
        });
    }

    private void showPayFailDialog() {
        CommonDialog dialog = DialogFactory.createCommonDialog(mContext);
        dialog.setMessage("支付失败，请稍后再试");
        dialog.setOnDialogClickListener(() -> {
            returnPayResult(PAY_FAILURE);
        });
    }

    /**
     * On submit the password goes into mParams and the order is paid with the same mType; "set
     * password" opens the reset screen.
     */
    private void showPayPasswordInputDialog() {
        if (null == mPayDialog) {
            mPayDialog = new InputPayPasswordDialog(this, (float) NumberUtils.parseDouble(mPaymentAmount));
            mPayDialog.setOnDialogClickListener(new InputPayPasswordDialog.OnDialogClickListener() {
                @Override
                public void onSetPayPassword() {
                    PayPasswordActivity.getIntent(PayMoneyActivity.this, "password?action=reset");
                }

                @Override
                public void onSubmit(String input) {
                    mParams.put("password", input);
                    mPresenter.payBusinessOrder(mType, mParams);
                }
            });
        } else {
            mPayDialog.clearInputPassword();
        }
        mPayDialog.show();
    }

    /**
     * Posts a "payError" String event; an error code equal to 101 (the PAY_MEMBER value) gets a
     * toast, any other code gets the fail dialog.
     */
    private void payError(int code, String message) {
        EventBus.getDefault().post("payError");
        if (PAY_MEMBER == code) {
            showToast(message);
        } else {
            showPayFailDialog();
        }
    }

    private void paySuccess() {
        showPaySuccessDialog();
    }

    /**
     * Posts a "payCancel" event; the dialog is not cancellable, so the screen closes only through
     * its click, which returns PAY_CANCEL.
     */
    private void payCancel() {
        EventBus.getDefault().post("payCancel");
        LogUtils2.log("resultCode", "payCancel");
        CommonDialog dialog = DialogFactory.createCommonDialog(mContext);
        dialog.setMessage("已取消，请继续完成支付");
        dialog.setCancelable(false);
        dialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onClick() {
                LogUtils2.log("resultCode", "setOnDialogClickListener");
                returnPayResult(PAY_CANCEL);
            }
        });
    }

    /**
     * Serialises the "wxAppUser" map to JSON, the form JPay's WeChat mode takes.
     */
    private void wxPay(Map data) {
        Map map = (Map) data.get("wxAppUser");
        Gson gson = new Gson();
        String wx_aap_pay_str = gson.toJson(map);
        JPay.getIntance(this).toPay(JPay.PayMode.WXPAY, wx_aap_pay_str, new PayListener());
    }

    private void aliPay(Map data) {
        // String concatenation turns a missing "aliPayApp" entry into "null" instead of throwing.
        String aly_pay_str = "" + data.get("aliPayApp");
        JPay.getIntance(this).toPay(JPay.PayMode.ALIPAY, aly_pay_str, new PayListener());
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown, matching the register in initEventAndData.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * Inner class so callbacks can read the activity's channel, business type and mType.
     */
    class PayListener implements JPay.JPayListener {


        @Override
        public void onPaySuccess() {
            EventBus.getDefault().post("paySuccess");
            // E.g. WeChat with TRUSTEESHIP and PAY_COMMON queries the server before reporting
            // success, while Alipay, SAFEGUARD or member payments report success at once.
            if (mCurrentChannelType == ChannelType.WX && mBusinessType != BusinessType.SAFEGUARD.getCode() && mType != PAY_MEMBER) {
                checkPayStatus();
            } else {
                paySuccess();
            }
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
     * School payments add an ACTION extra so the caller can tell them apart; every path then
     * finishes with the fade transition.
     */
    private void returnPayResult(int resultCode) {
        LogUtils2.log("resultCode", "returnPayResult");
        if (mType == PAY_SCHOOL) {
            Intent intent = new Intent();
            intent.putExtra("ACTION", "XJP_MARKETING");
            setResult(resultCode, intent);
        } else {
            setResult(resultCode);
        }
        finish();
    }

    /**
     * A new dialog is built on each call. The back key on release counts as cancel, and the
     * listener returns false, leaving the dialog's own back handling in place. getAccount(1)
     * fetches the balance that onGetAccountFinish displays.
     */
    private void showPaymentMethod() {
        payMoneyDialog = new PayMoneyDialog(mContext);
        payMoneyDialog.show();
        payMoneyDialog.setOnPayMethodSelectedListener(new PayMoneyDialog.OnPayMethodSelectedListener() {
            @Override
            public void onPayMethodSelected(int channelId, int payGroup) {
                // A channelId of zero or less is not written, so any earlier value in mParams
                // remains.
                if (channelId > 0) {
                    mParams.put("channelId", channelId);
                }
                mCurrentPayGroup = payGroup;
                mParams.put("orderId", mOrderId);
                mParams.put("payTypeId", mBusinessType);
                mParams.put("payGroup", mCurrentPayGroup);
                // Wallet and wallet-plus-charge groups need the pay password before the order is
                // sent.
                if (payGroup == PayGroupType.WALLET.getCode() || mCurrentPayGroup == PayGroupType.WALLET_AND_CHARGE.getCode()) {
                    showPayPasswordInputDialog();
                } else {
                    mPresenter.payBusinessOrder(mType, mParams);
                }
            }

            @Override
            public void onCancelPayMethod() {
                payMoneyDialog.dismiss();
                payCancel();
            }
        });
        payMoneyDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                payCancel();
            }
            return false;
        });
        mPresenter.getAccount(1);
    }
}
