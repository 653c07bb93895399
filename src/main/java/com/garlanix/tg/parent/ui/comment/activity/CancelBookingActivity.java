/*
 * Hosts the cancel-reason screen as a single-fragment activity, with onCreateFragment supplying a
 * new CancelBookingFragment and getIntent building the launch intent.
 */
package com.garlanix.tg.parent.ui.comment.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.comment.fragment.CancelBookingFragment;

public class CancelBookingActivity extends SingleFragmentActivity {
    @Override
    protected Fragment onCreateFragment() {
        return CancelBookingFragment.newInstance();
    }

    /**
     * Adds no extras, yet the hosted fragment reads type and orderId from this activity's intent,
     * so callers must put those extras on the returned intent.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CancelBookingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}
