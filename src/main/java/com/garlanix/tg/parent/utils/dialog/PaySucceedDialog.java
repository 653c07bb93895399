/*
 * Shows a receipt built from the constructor values once the dialog is created. tv_look_order
 * opens the order's details screen and then closes the dialog; tv_back only closes it.
 */
package com.garlanix.tg.parent.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.order.activity.OrderDetailsActivity;

/**
 * 商城下单支付成功：显示实付金额与支付方式（1 微信、2 支付宝），可查看订单
 */
public class PaySucceedDialog extends Dialog {

    /**
     * Only 2 is shown as Alipay; every other value, including unknown types, is shown as WeChat.
     */
    private final int mPayType;
    private final int mOrderId;
    /**
     * Shown as given after "¥", so it must already be formatted: "12.50" shows as "¥12.50".
     */
    private final String mPrice;

    public PaySucceedDialog(@NonNull Context context, int payType, int orderId, String price) {
        super(context);
        this.mPayType = payType;
        this.mOrderId = orderId;
        this.mPrice = price;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_succeed);
        ((TextView) findViewById(R.id.tv_price)).setText("¥" + mPrice);
        ((TextView) findViewById(R.id.tv_pay_type)).setText(mPayType == 2 ? "支付宝支付" : "微信支付");
        findViewById(R.id.tv_look_order).setOnClickListener(v -> {
            // The details screen starts from the dialog's context before dismiss is called.
            getContext().startActivity(OrderDetailsActivity.getIntent(getContext(), mOrderId));
            dismiss();
        });
        findViewById(R.id.tv_back).setOnClickListener(v -> dismiss());
    }
}
