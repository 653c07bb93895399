/*
 * Hosts ConfirmEnrollFragment as this screen's only fragment and passes it the launch extras
 * unchanged. It also reports the page to StatService, starting on resume and ending on pause.
 */
package com.garlanix.tg.parent.ui.course.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.common.utils.StatService;
import com.garlanix.tg.parent.common.utils.memoryLeaks.IMMLeaks;
import com.garlanix.tg.parent.ui.course.fragment.ConfirmEnrollFragment;

public class ConfirmEnrollActivity extends SingleFragmentActivity {

    @Override
    protected Fragment onCreateFragment() {
        return ConfirmEnrollFragment.newInstance(getIntent().getExtras());
    }

    /**
     * The given bundle becomes the extras that onCreateFragment forwards. CLEAR_TOP closes any
     * screens above an existing instance in the task instead of stacking a new one.
     */
    public static Intent getIntent(Context context, Bundle bundle) {
        final Intent intent = new Intent();
        intent.setClass(context, ConfirmEnrollActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        IMMLeaks.fixFocusedViewLeak(getApplication());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same label as onPause so the start and end reports pair up.
        StatService.onPageStart("费用支付页");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd("费用支付页");
    }
}
