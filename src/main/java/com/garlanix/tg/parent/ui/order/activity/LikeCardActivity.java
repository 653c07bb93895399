/*
 * Hosts LikeCardFragment as the only screen content. onCreateFragment passes the launching
 * intent's extras to it, and getIntent adds none.
 */
package com.garlanix.tg.parent.ui.order.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.order.fragment.LikeCardFragment;

/**
 * description: 喜欢卡
 */
public class LikeCardActivity extends SingleFragmentActivity {
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, LikeCardActivity.class);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // Intent.getExtras returns null when no extra was put, which is the case for intents built
        // by getIntent(Context).
        return LikeCardFragment.newInstance(getIntent().getExtras());
    }
}
