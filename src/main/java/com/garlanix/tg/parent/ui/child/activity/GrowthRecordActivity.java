/*
 * Opens the growth records page by hosting GrowthRecordFragment in a single-fragment activity.
 */
package com.garlanix.tg.parent.ui.child.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.child.fragment.GrowthRecordFragment;

/**
 * Hosts GrowthRecordFragment: the default child's growth records.
 */
public class GrowthRecordActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, GrowthRecordActivity.class);
    }

    @Override
    protected Fragment onCreateFragment() {
        // No arguments are passed, so which child's records appear is left entirely to the
        // fragment.
        return GrowthRecordFragment.newInstance();
    }
}
