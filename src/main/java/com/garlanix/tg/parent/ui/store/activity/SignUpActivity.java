package com.garlanix.tg.parent.ui.store.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.store.fragment.SignUpFragment;

/**
 * Host of the store sign-up page; the bundle carries the store (id, eId, types, name, address,
 * discount...) as StoreInfoFragment puts it.
 */
public class SignUpActivity extends SingleFragmentActivity {

    /**
     * The whole bundle becomes the extras, and SignUpFragment receives it unchanged.
     */
    public static Intent getIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SignUpActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return SignUpFragment.newInstance(getIntent().getExtras());
    }
}
