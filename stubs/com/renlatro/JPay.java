// Stand-in for JPay, the WeChat Pay / Alipay wrapper the app calls as com.renlatro.JPay (not
// served; a payment service). No payment app or service exists here: every payment is reported
// to the listener as failed (WeChat or Alipay not installed), so nothing is ever paid, unless a
// test calls answerNextPayment to have the next payment report success or cancel.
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

    /** What a payment reports to its listener. */
    public enum Answer {
        NOT_INSTALLED, SUCCESS, CANCEL
    }

    private static JPay sInstance;
    private static Answer sNextAnswer = Answer.NOT_INSTALLED;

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

    /** For tests only: the next payment reports this answer; later ones are not installed again. */
    public static void answerNextPayment(Answer answer) {
        sNextAnswer = answer;
    }

    /** Keeps the request and reports that the payment app is not installed. */
    public void toPay(PayMode payMode, String payParameters, JPayListener listener) {
        mLastPayMode = payMode;
        mLastPayParameters = payParameters;
        Answer answer = sNextAnswer;
        sNextAnswer = Answer.NOT_INSTALLED;
        if (listener == null) {
            return;
        }
        if (answer == Answer.SUCCESS) {
            listener.onPaySuccess();
        } else if (answer == Answer.CANCEL) {
            listener.onPayCancel();
        } else if (payMode == PayMode.WXPAY) {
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
