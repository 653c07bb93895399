/*
 * Hosts a new MyInfoFragment as the single fragment; getIntent builds a plain intent with no
 * extras for the caller to start.
 */
package com.garlanix.tg.parent.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.mine.fragment.MyInfoFragment;

/**
 * 个人资料
 */
public class MyInfoActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, MyInfoActivity.class);
    }

    @Override
    protected Fragment onCreateFragment() {
        return MyInfoFragment.newInstance();
    }
}
