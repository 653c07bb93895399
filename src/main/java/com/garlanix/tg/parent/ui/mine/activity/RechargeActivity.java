/*
 * Balance recharge screen hosting one RechargeFragment; getIntent builds an Intent with CLEAR_TOP
 * and leaves starting it to the caller.
 */
package com.garlanix.tg.parent.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.mine.fragment.RechargeFragment;

/**
 * 余额充值
 */
public class RechargeActivity extends SingleFragmentActivity {
    public static Intent getIntent(Context context){
        Intent intent=new Intent();
        // The target is set through setClass because the Intent was created empty.
        intent.setClass(context,RechargeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
    @Override
    protected Fragment onCreateFragment() {
        return RechargeFragment.newInstance();
    }
}
