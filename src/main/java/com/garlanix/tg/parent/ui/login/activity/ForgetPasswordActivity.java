package com.garlanix.tg.parent.ui.login.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.login.fragment.NewForgetPwdFragment;

/**
 * Hosts NewForgetPwdFragment: type 1 resets a forgotten password, type 2 changes it. It ends with
 * RESULT_OK when the password was set.
 */
public class ForgetPasswordActivity extends SingleFragmentActivity {

    /**
     * type is an int extra: 1 resets a forgotten password, 2 changes it.
     */
    public static Intent getIntent(Context context, int type) {
        return new Intent(context, ForgetPasswordActivity.class).putExtra("type", type);
    }

    @Override
    protected Fragment onCreateFragment() {
        // The whole extras bundle becomes the fragment's arguments.
        return NewForgetPwdFragment.newInstance(getIntent().getExtras());
    }
}
