/*
 * Opens the password login screen and passes its Intent extras, such as "target", on to the hosted
 * fragment.
 */
package com.garlanix.tg.parent.ui.login.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.login.fragment.NewLoginByPwdFragment;

/**
 * Hosts NewLoginByPwdFragment: login with phone number and password.
 */
public class LoginByPwdActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context, String target) {
        // "target" goes to the fragment unchanged; a null target is stored as is.
        return new Intent(context, LoginByPwdActivity.class).putExtra("target", target);
    }

    @Override
    protected Fragment onCreateFragment() {
        // The extras always hold at least the "target" key when started through getIntent.
        return NewLoginByPwdFragment.newInstance(getIntent().getExtras());
    }
}
