/*
 * Hosts a new PayManagerFragment as the only fragment of SingleFragmentActivity; getIntent adds no
 * extras, so the fragment needs no input.
 */
package com.garlanix.tg.parent.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.mine.fragment.PayManagerFragment;

/**
 * 支付管理
 */
public class PayManagerActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, PayManagerActivity.class);
    }

    @Override
    protected Fragment onCreateFragment() {
        return PayManagerFragment.newInstance();
    }
}
