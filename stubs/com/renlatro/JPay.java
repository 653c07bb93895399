// Stand-in for JPay, the WeChat Pay / Alipay wrapper the app calls as com.renlatro.JPay (not
// served; a payment service). No payment app or service exists here: every payment is reported
// to the listener as failed (WeChat or Alipay not installed), so nothing is ever paid.
package com.renlatro;

import android.content.Context;

public class JPay {

    public static final int WEIXIN_NOT_INSTALLED = 1;
    public static final int ALIPAY_NOT_INSTALLED = 2;

    public enum PayMode {
        WXPAY, ALIPAY
    }

    public interface JPayListener {
        void onPaySuccess();

        void onPayError(int error_code, String message);

        void onPayCancel();
    }

    private static JPay sInstance;

    private final Context mContext;
    private PayMode mLastPayMode;
    private String mLastPayParameters;

    private JPay(Context context) {
        mContext = context;
    }

    public static JPay getIntance(Context context) {
        if (sInstance == null || sInstance.mContext != context) {
            sInstance = new JPay(context);
        }
        return sInstance;
    }

    /** Keeps the request and reports that the payment app is not installed. */
    public void toPay(PayMode payMode, String payParameters, JPayListener listener) {
        mLastPayMode = payMode;
        mLastPayParameters = payParameters;
        if (listener == null) {
            return;
        }
        if (payMode == PayMode.WXPAY) {
            listener.onPayError(WEIXIN_NOT_INSTALLED, "未安装微信或微信版本过低");
        } else {
            listener.onPayError(ALIPAY_NOT_INSTALLED, "未安装支付宝");
        }
    }

    public PayMode getLastPayMode() {
        return mLastPayMode;
    }

    public String getLastPayParameters() {
        return mLastPayParameters;
    }
}
