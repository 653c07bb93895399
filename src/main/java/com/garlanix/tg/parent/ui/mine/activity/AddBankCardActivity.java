/*
 * Screen for adding a bank card: getIntent builds a plain explicit Intent and the activity hosts
 * one AddBankCardFragment, returned from onCreateFragment.
 */
package com.garlanix.tg.parent.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.mine.fragment.AddBankCardFragment;

/**
 * 添加银行卡页面
 */
public class AddBankCardActivity extends SingleFragmentActivity {


    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, AddBankCardActivity.class);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return AddBankCardFragment.newInstance();
    }
}
