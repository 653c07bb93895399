/*
 * Reads the four extras getIntent writes and shows the paid amount and the pay type; both the
 * look-order and back buttons finish the page.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.BaseActivity;
import com.garlanix.tg.parent.ui.order.activity.OrderDetailsActivity;

import java.text.DecimalFormat;

/**
 * 商城订单支付完成：实付金额、支付方式（1 微信、2 支付宝），查看订单或返回；
 * from 为来源（1 确认订单页，2 订单详情页），从订单详情来时查看订单即返回
 */
public class OrderPayCompleteActivity extends BaseActivity {

    public static Intent getIntent(Context context, int payType, int orderId, double price, int from) {
        Intent intent = new Intent(context, OrderPayCompleteActivity.class);
        intent.putExtra("payType", payType);
        intent.putExtra("orderId", orderId);
        intent.putExtra("price", price);
        intent.putExtra("from", from);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_pay_complete;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar((Toolbar) findViewById(R.id.toolbar), "支付成功");
        // A missing order id becomes 0 and is passed on to the details page as is.
        final int orderId = getIntent().getIntExtra("orderId", 0);
        // A missing from counts as 1, so look-order then opens the order details. The price below
        // always shows two decimals, so 12.5 becomes ¥12.50 and a missing price ¥0.00; payType 2
        // shows the second label and every other value, missing included, the first.
        final int from = getIntent().getIntExtra("from", 1);
        ((TextView) findViewById(R.id.tv_price)).setText("¥" + new DecimalFormat("0.00").format(getIntent().getDoubleExtra("price", 0)));
        ((TextView) findViewById(R.id.tv_pay_type)).setText(getIntent().getIntExtra("payType", 1) == 2 ? "支付宝支付" : "微信支付");
        // Only from equal to 2 skips opening the details; every other value opens
        // OrderDetailsActivity, and the page finishes either way.
        findViewById(R.id.tv_look_order).setOnClickListener(v -> {
            if (from != 2) {
                startActivity(OrderDetailsActivity.getIntent(this, orderId));
            }
            finish();
        });
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }
}
