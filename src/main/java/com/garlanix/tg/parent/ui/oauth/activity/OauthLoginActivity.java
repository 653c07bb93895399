/*
 * Hosts a single OauthLoginFragment, handing it the "oauthNumber" extra that getIntent puts on the
 * launching intent.
 */
package com.garlanix.tg.parent.ui.oauth.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.oauth.fragment.OauthLoginFragment;

public class OauthLoginActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context, String oauthNumber) {
        Intent intent = new Intent(context, OauthLoginActivity.class);
        intent.putExtra("oauthNumber", oauthNumber);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // All intent extras become the fragment's arguments, so the fragment reads "oauthNumber"
        // under the same key.
        return OauthLoginFragment.newInstance(getIntent().getExtras());
    }
}
