/*
 * Hosts FillEnrollInfoFragment as the screen's only fragment with the launch extras unchanged. It
 * reports the page to StatService, starting on resume and ending on pause.
 */
package com.garlanix.tg.parent.ui.course.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.common.utils.StatService;
import com.garlanix.tg.parent.common.utils.memoryLeaks.IMMLeaks;
import com.garlanix.tg.parent.ui.course.fragment.FillEnrollInfoFragment;

/**
 *订单
 */
public class FillEnrollInfoActivity extends SingleFragmentActivity {

    @Override
    protected Fragment onCreateFragment() {
        return FillEnrollInfoFragment.newInstance(getIntent().getExtras());
    }

    /**
     * The bundle passed here is exactly what the fragment receives. CLEAR_TOP reuses an instance
     * already in the task and closes the screens above it.
     */
    public static Intent getIntent(Context context, Bundle bundle) {
        final Intent intent = new Intent();
        intent.setClass(context, FillEnrollInfoActivity.class);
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
    public void onPause() {
        super.onPause();
        // The label matches the one in onResume, so this end report pairs with the start report.
        StatService.onPageEnd("订单页");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart("订单页");
    }
}
