/*
 * Lazily created singleton that passes a payment string to the parent app's bank payment activity,
 * or reports an error to the listener when the availability check fails. The instance keeps the
 * activity from its first creation, and later getInstance arguments are ignored.
 */
package com.renlatro.wechat;

import android.app.Activity;

import com.renlatro.JPay;

import com.example.caller.BankABCCaller;

public class WeChatPayManager {
    private static WeChatPayManager instance;
    private Activity activity;
    private JPay.JPayListener payListener;

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;


    private WeChatPayManager(Activity activity) {
        this.activity = activity;
    }


    public static WeChatPayManager getInstance(Activity activity) {
        // Checked again inside the lock so a thread that waited there does not build a second
        // instance.
        if (instance == null) {
            synchronized (WeChatPayManager.class) {
                if (instance == null) {
                    instance = new WeChatPayManager(activity);
                }
            }
        }
        return instance;
    }

    public void pay(String wxpay,JPay.JPayListener payListener) {

        this.payListener = payListener;
        // Hand the payment token to the parent app's bank payment screen
        if(BankABCCaller.isBankABCAvaiable(activity)){
            BankABCCaller.startBankABC(activity, "com.garlanix.tg.parent", "com.garlanix.tg.parent.ui.h5.BankABCPayMoneyActivity", "pay",wxpay);
        }else{
            if (payListener != null) {
                // Error code 1, with a message saying WeChat is not installed or is too old.
                payListener.onPayError(1, "未安装微信或者微信版本过低");
            }
        }
    }
}
