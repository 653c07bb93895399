package com.garlanix.tg.parent.ui.h5;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.caller.BankABCCaller;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.home.Advertisement;
import com.garlanix.tg.parent.common.base.activity.MVPActivity;
import com.garlanix.tg.parent.ui.course.bean.BankABCPayBean;
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity;
import com.garlanix.tg.parent.ui.h5.contract.BankABCPayMoneyContract;
import com.garlanix.tg.parent.ui.h5.presenter.BankABCPayMoneyPresenter;

import java.util.List;

/**
 * Pays an order through the ABC bank app: gets the order's payment token, hands it to the bank app
 * (or opens the bank's payment page when the app is missing), and when the user comes back checks
 * the order's pay status and returns it: RESULT_OK when paid, RESULT_CANCELED otherwise.
 */
public class BankABCPayMoneyActivity extends MVPActivity<BankABCPayMoneyPresenter> implements BankABCPayMoneyContract.View {

    public static final String EXTRA_ORDER_ID = "orderId";
    public static final String EXTRA_MINI_PROGRAM_TYPE = "miniProgramType";
    /** The result the bank app sends back to this screen. */
    public static final String EXTRA_BANK_RESULT = "from_bankabc_param";

    private String mOrderId;
    /**
     * True from the hand-off to the bank app or payment page until the user returns. It makes
     * onRestart check the pay status once.
     */
    private boolean mWaitingForPayment;
    private TextView mTvStatus;

    public static void startActivity(Activity activity, String orderId, int miniProgramType, int requestCode) {
        activity.startActivityForResult(intent(activity, orderId, miniProgramType), requestCode);
    }

    public static void startActivity(Fragment fragment, String orderId, int miniProgramType, int requestCode) {
        fragment.startActivityForResult(intent(fragment.requireContext(), orderId, miniProgramType), requestCode);
    }

    private static Intent intent(android.content.Context context, String orderId, int miniProgramType) {
        return new Intent(context, BankABCPayMoneyActivity.class)
                .putExtra(EXTRA_ORDER_ID, orderId)
                .putExtra(EXTRA_MINI_PROGRAM_TYPE, miniProgramType);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bank_abc_pay;
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectBankABCPayMoneyActivity(this);
    }

    @Override
    protected void initEventAndData() {
        mTvStatus = findViewById(R.id.tv_pay_status);
        // unpaid until the pay status says otherwise, also when the user backs out while waiting
        setResult(Activity.RESULT_CANCELED, new Intent());
        mOrderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        if (TextUtils.isEmpty(mOrderId)) {
            showToast("订单不存在");
            finishWith(false);
            return;
        }
        mTvStatus.setText("正在支付，请稍等");
        // A missing type extra is sent as 0.
        mPresenter.getBankABCPayTokenId(mOrderId, getIntent().getIntExtra(EXTRA_MINI_PROGRAM_TYPE, 0));
    }

    @Override
    public void onGetBankABCPayTokenIdFinish(boolean isSuccess, BankABCPayBean payBean, String message) {
        if (!isSuccess) {
            showToast(message);
            finishWith(false);
            return;
        }
        // Set before leaving, so the return through onRestart triggers the status check.
        mWaitingForPayment = true;
        if (BankABCCaller.isBankABCAvaiable(this)) {
            BankABCCaller.startBankABC(this, getPackageName(), getClass().getName(), "pay", payBean.getToken());
        } else if (!TextUtils.isEmpty(payBean.getPaymentURL())) {
            startActivity(CommonH5ParentActivity.getBrowserIntent(this, payBean.getPaymentURL()));
        } else {
            // There is no way to pay, so the flag is cleared and onRestart won't ask for a status.
            mWaitingForPayment = false;
            showToast("未安装中国农业银行");
            finishWith(false);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String result = intent.getStringExtra(EXTRA_BANK_RESULT);
        // Without a result or a TokenID the intent is ignored, and the check in onRestart still
        // applies.
        if (!TextUtils.isEmpty(result)) {
            // "STT=0000&Msg=...&TokenID=..." : the order is found again from the token
            String token = Uri.parse("abc://pay?" + result).getQueryParameter("TokenID");
            // Clearing the flag stops a later onRestart from running a second status check; the
            // token's order goes through onGetOrderIdFinish instead.
            if (!TextUtils.isEmpty(token)) {
                mWaitingForPayment = false;
                mPresenter.getOrderId(token);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // back from the bank app or the bank's payment page
        if (mWaitingForPayment) {
            // Cleared first, so a second return does not query again.
            mWaitingForPayment = false;
            mPresenter.checkPayStatus(mOrderId);
        }
    }

    @Override
    public void onGetOrderIdFinish(boolean isSuccess, String orderIdOrMessage) {
        // The order id found from the token replaces the one from the extras before the status
        // check.
        if (isSuccess) {
            mOrderId = orderIdOrMessage;
            mPresenter.checkPayStatus(mOrderId);
        } else {
            showToast(orderIdOrMessage);
            finishWith(false);
        }
    }

    @Override
    public void onGetPayStatusFinish(boolean isSuccess, boolean isPaid, String message) {
        // A failed query still finishes the screen: the message is shown, and the result follows
        // isPaid.
        if (!isSuccess) {
            showToast(message);
        }
        mTvStatus.setText(isPaid ? "支付成功" : "未支付");
        finishWith(isPaid);
    }

    @Override
    public void onLoadAdFinish(boolean isSuccess, List<Advertisement> ads) {
    }

    /** The result carries an Intent: the web page's holder reads request code 3's data (as an image list) unchecked. */
    private void finishWith(boolean paid) {
        // Replaces the RESULT_CANCELED default set in initEventAndData.
        setResult(paid ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent());
        finish();
    }
}
