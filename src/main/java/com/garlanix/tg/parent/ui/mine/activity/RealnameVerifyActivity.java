/*
 * Hosts RealnameVerifyFragment and forwards the int state that the caller put in the intent.
 */
package com.garlanix.tg.parent.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.mine.fragment.RealnameVerifyFragment;

/**
 * 实名认证; the caller passes the current state as the "AUTH_STATE" extra.
 */
public class RealnameVerifyActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context, int authState) {
        Intent intent = new Intent(context, RealnameVerifyActivity.class);
        intent.putExtra("AUTH_STATE", authState);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // If the activity is started by an intent without this extra, the fragment receives -1.
        return RealnameVerifyFragment.newInstance(getIntent().getIntExtra("AUTH_STATE", -1));
    }
}
