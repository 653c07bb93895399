/*
 * Builds the intent that carries an OrderPayStatus under "key_pay_result" and shows a
 * PayResultFragment as this activity's single fragment.
 */
package com.garlanix.tg.parent.ui.pay;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.course.bean.OrderPayStatus;
import com.garlanix.tg.parent.ui.pay.fragment.PayResultFragment;

/**
 * 支付结果: hosts PayResultFragment, which reads the paid order's status from the "key_pay_result"
 * extra.
 */
public class PayResultActivity extends SingleFragmentActivity {

    /**
     * The status travels under the same key the hosted fragment reads, so the key here and the
     * fragment's key must change together.
     */
    public static Intent getIntent(Context context, OrderPayStatus payStatus) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("key_pay_result", payStatus);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return PayResultFragment.newInstance();
    }
}
