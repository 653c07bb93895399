/*
 * Bottom payment sheet for one order: it shows the amount and an optional countdown, and turns a
 * WeChat or Alipay tap into a JSON request body for ChoosePayTypeListener. Later, when the caller
 * passes the server's response to choosePayType, it starts the matching JPay payment. Payment
 * outcomes arrive in PayResultCallback and are routed to PayListener, each carrying the order id
 * given at construction. The caller owns the network request between the two listener stages and
 * calls payErrorDialog when that request fails. While the sheet is up the host activity window is
 * dimmed to 0.7 alpha, and dismissing it restores full opacity.
 */
package com.garlanix.tg.parent.ui.newstore.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.renlatro.JPay;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.widget.dialog.CommonDialog;
import com.garlanix.tg.parent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.enums.ChannelType;
import com.garlanix.tg.parent.ui.newstore.widget.CountDownView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PayPopupWindow extends PopupWindow implements View.OnClickListener {

    private View rootView;
    private ImageView ivClose;
    private LinearLayout llWeixin;
    private LinearLayout llAlipay;
    private LinearLayout llTime;
    private TextView tvPrice;
    private CountDownView mCountDownView;

    private double mPayPrice;
    private int mOrderId;

    /**
     * Receives the close tap and the channel choice, the first stage, before any payment SDK call
     * is made.
     */
    private ChoosePayTypeListener listener;
    /**
     * Receives payment outcomes: success, cancel (user cancel, the failed-payment dialog button,
     * or countdown end), and a failed parameters request through payErrorDialog.
     */
    private PayListener payListener;

    private FragmentActivity mContext;

    /**
     * Only calls the superclass, so no layout, activity or order id is set; backgroundAlpha and
     * the payment paths rely on the five-argument constructor.
     */
    public PayPopupWindow(Context context) {
        super(context);
    }

    /**
     * 设置宿主窗口背景透明度
     */
    private void backgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole host activity window: 0.7 dims it under the sheet and 1
        // restores it.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * Alipay takes the order string stored under aliPayApp in the response map and passes it as
     * text straight to the SDK.
     */
    protected void aliPay(Map resData) {
        String aliPayResult = resData.get("aliPayApp") + "";
        JPay.getIntance(mContext)
                .toPay(JPay.PayMode.ALIPAY, aliPayResult, new PayResultCallback());
    }

    /**
     * WeChat parameters arrive as a nested map under wxAppUser and are re-serialized with Gson,
     * because the SDK call takes a JSON string.
     */
    protected void wxPay(Map resData) {
        Map object = (Map) resData.get("wxAppUser");
        JPay.getIntance(mContext)
                .toPay(JPay.PayMode.WXPAY, new Gson().toJson(object), new PayResultCallback());
    }

    /**
     * Adapter from the SDK callback interface to this window's cancel, error and success handling;
     * a new instance is created for each payment start.
     */
    class PayResultCallback implements JPay.JPayListener {

        @Override
        public void onPayCancel() {
            payCancel();
        }

        @Override
        public void onPayError(int error_code, String message) {
            payError(error_code, message);
        }

        @Override
        public void onPaySuccess() {
            CommonDialog commonDialog = DialogFactory.createCommonDialog(mContext);
            commonDialog.setMessage("支付成功");
            commonDialog.dismiss();
            if (null != payListener) {
                payListener.onSuccess(mOrderId);
            }
        }
    }

    /**
     * Builds a non-cancelable dialog whose button reports onCancel for the order, the same
     * callback an expired countdown uses.
     */
    private void payCancel() {
        CommonDialog commonDialog = DialogFactory.createCommonDialog(mContext);
        commonDialog.setMessage("已取消，请继续完成支付");
        commonDialog.setCancelable(false);
        commonDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onClick() {
                if (null != payListener) {
                    payListener.onCancel(mOrderId);
                }
            }
        });
    }

    /**
     * Error code 101 only shows the SDK's own message as a toast and does not notify payListener.
     * Any other code shows a non-cancelable dialog whose button reports onCancel.
     */
    private void payError(int error_code, String message) {
        // 支付错误
        if (101 == error_code) {
            ToastHelper.showToast(message);
        } else {
            CommonDialog commonDialog = DialogFactory.createCommonDialog(mContext);
            commonDialog.setMessage("支付失败,请重新支付");
            commonDialog.setCancelable(false);
            commonDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                @Override
                public void onClick() {
                    if (null != payListener) {
                        payListener.onCancel(mOrderId);
                    }
                }
            });
        }
    }

    /**
     * 根据支付渠道选择方式
     */
    public void choosePayType(Map resData) {
        // The sheet closes before the SDK takes over, which also restores the host alpha through
        // the dismiss listener.
        dismiss();
        // The response must hold a channel map, and its code picks the SDK. A code other than wx
        // or alipay starts no payment after the sheet closes.
        Map map = (Map) resData.get("channel");
        String code = StringUtils.toStringValue(map.get("code"));
        if ("wx".equals(code)) {
            wxPay(resData);
        } else if ("alipay".equals(code)) {
            aliPay(resData);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                if(null != listener){
                    listener.onCancel(mOrderId);
                }
                break;
            case R.id.ll_weixin:
                if (null != listener) {
                    // Both channel cases build the same body and differ only in the channel code.
                    // For order 42 the JSON holds orderId 42 and payChannelId set to
                    // ChannelType.WX's code, and that code is also passed as a separate argument.
                    Map<String, Object> map = new HashMap<>();
                    map.put("orderId", mOrderId);
                    map.put("payChannelId", ChannelType.WX.getCode());
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils2.toJson(map));
                    listener.onClickBody(body, ChannelType.WX.getCode());
                }
                break;
            case R.id.ll_alipay:
                if (null != listener) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("orderId", mOrderId);
                    map.put("payChannelId", ChannelType.ALIPAY.getCode());
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils2.toJson(map));
                    listener.onClickBody(body, ChannelType.ALIPAY.getCode());
                }
                break;
        }
    }


    /**
     * 支付接口调用失败
     */
    public void payErrorDialog() {
        // Handles a failed payment-parameters request rather than an SDK result; it reports
        // onSignatureError for the order.
        CommonDialog commonDialog = DialogFactory.createCommonDialog(mContext);
        commonDialog.setMessage("支付失败，请稍后再试");
        commonDialog.dismiss();
        if (null != payListener) {
            payListener.onSignatureError(mOrderId);
        }
    }

    /**
     * Implemented by the caller to request payment parameters; onClickBody hands over a ready JSON
     * body and the chosen channel code.
     */
    public interface ChoosePayTypeListener {
        void onCancel(int orderId);

        void onClickBody(RequestBody body, int payChannelId);
    }

    public void setChoosePayTypeListener(ChoosePayTypeListener listener) {
        this.listener = listener;
    }

    public interface PayListener {
        void onCancel(int orderId);

        void onSuccess(int orderId);

        void onSignatureError(int orderId);
    }

    public void setPayListener(PayListener listener) {
        payListener = listener;
    }

    /**
     * orderId is echoed to every listener and payPrice is only displayed. time is a remaining
     * duration in milliseconds, where 0 hides the timer, and isFocusable is passed to
     * setFocusable.
     */
    public PayPopupWindow(FragmentActivity activity, int orderId, double payPrice, int time, boolean isFocusable) {
        super(activity);
        mPayPrice = payPrice;
        mOrderId = orderId;
        mContext = activity;
        this.rootView = LayoutInflater.from(activity).inflate(R.layout.popup_pay, null);

        setContentView(this.rootView);

        ivClose = rootView.findViewById(R.id.iv_close);
        llWeixin = rootView.findViewById(R.id.ll_weixin);
        llAlipay = rootView.findViewById(R.id.ll_alipay);
        llTime = rootView.findViewById(R.id.ll_time);
        tvPrice = rootView.findViewById(R.id.tv_price);
        mCountDownView = rootView.findViewById(R.id.count_down);

        ivClose.setOnClickListener(this);
        llWeixin.setOnClickListener(this);
        llAlipay.setOnClickListener(this);
        // Uses the default double-to-text conversion, so 12.5 shows as ¥ 12.5 and 10 as ¥ 10.0.
        tvPrice.setText("¥ " + mPayPrice);

        // The countdown is given an absolute end time of now plus time. With time 900000 it ends
        // fifteen minutes after construction, and its end listener then reports onCancel for the
        // order.
        if (time != 0) {
            mCountDownView.setCountLong(System.currentTimeMillis() + time).startCountDown();
            mCountDownView.setCountDownEndListener(new CountDownView.CountDownEndListener() {
                @Override
                public void onCountDownEnd() {
                    if (null != payListener) {
                        payListener.onCancel(mOrderId);
                    }
                }
            });
        } else {
            llTime.setVisibility(View.GONE);
        }

        // Outside taps do not close the sheet, and none of the click handlers dismiss it, so
        // closing is left to choosePayType or the caller.
        this.setOutsideTouchable(false);
        this.setTouchable(true);
        this.setFocusable(isFocusable);
        this.setAnimationStyle(R.style.pay_popup);
        //背景色
        backgroundAlpha(0.7f);
        // A fully transparent drawable, so only the layout's own background is visible.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // Undoes the dimming whenever the sheet closes, whichever path closed it.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Dimming is reapplied on every show, because a previous dismiss set the host alpha back to 1.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        backgroundAlpha(0.7f);
    }
}
