/*
 * Hosts the enterprise scan-and-search fragment as the single fragment of a
 * SingleFragmentActivity, and callers start it through getIntent.
 */
package com.garlanix.tg.parent.ui.search.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.common.utils.memoryLeaks.IMMLeaks;
import com.garlanix.tg.parent.ui.search.fragment.ScanSerachEntFragment;

public class ScanSearchEntActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ScanSearchEntActivity.class);
        // CLEAR_TOP closes the activities above an instance already in the task instead of
        // stacking another copy on top of them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return ScanSerachEntFragment.newInstance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown to release the input method manager's hold on a focused
        // view, using the application context.
        IMMLeaks.fixFocusedViewLeak(getApplication());
    }
}
