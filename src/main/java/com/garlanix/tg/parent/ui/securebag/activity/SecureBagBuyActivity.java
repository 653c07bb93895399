/*
 * Hosts SecureBagBuyFragment as a single-fragment screen and forwards the launch extras to it
 * unchanged.
 */
package com.garlanix.tg.parent.ui.securebag.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.securebag.fragment.SecureBagBuyFragment;

/**
 * 安全包购买
 */

public class SecureBagBuyActivity extends SingleFragmentActivity {

    /**
     * Launch intents are built here so the extras carry shopId under the key "shopId". That value
     * reaches the fragment through the bundle.
     */
    public static Intent getIntent(Context context, String shopId) {
        Intent intent = new Intent(context, SecureBagBuyActivity.class);
        intent.putExtra("shopId", shopId);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // This calls the inherited Activity.getIntent(), not the static two-argument helper above.
        return SecureBagBuyFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected int getStatusBarBackground() {
        return R.color.colorPrimary;
    }

    @Override
    protected boolean getStatusBarDark() {
        return false;
    }
}
