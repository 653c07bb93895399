/*
 * Opens the phone and SMS code login screen and passes its Intent extras on to the hosted
 * fragment.
 */
package com.garlanix.tg.parent.ui.login.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.login.fragment.NewLoginByPhoneFragment;

/**
 * Hosts NewLoginByPhoneFragment: login with phone number and SMS code.
 */
public class LoginByPhoneActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, LoginByPhoneActivity.class);
    }

    /**
     * "type" is passed to the fragment unchanged.
     */
    public static Intent getIntent(Context context, String type) {
        return getIntent(context).putExtra("type", type);
    }

    @Override
    protected Fragment onCreateFragment() {
        // With the one-argument getIntent the Intent has no extras, so getExtras() passes null to
        // newInstance.
        return NewLoginByPhoneFragment.newInstance(getIntent().getExtras());
    }
}
