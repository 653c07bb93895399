/*
 * Shows the homework submission detail list by hosting a single fragment built from the intent's
 * extras. getIntent adds no extras, so the fragment receives none unless a caller adds them.
 * Finishing always reports RESULT_OK.
 */
package com.garlanix.tg.parent.ui.work.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.work.fragment.HomeWorkDetailListFragment;

/**
 * 作业提交详情列表
 */

public class HomeWorkDetailListActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, HomeWorkDetailListActivity.class);

        return intent;
    }

    @Override
    public void finish() {
        // The result is set inside finish, so the caller gets RESULT_OK however the screen is
        // closed.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected Fragment onCreateFragment() {
        return HomeWorkDetailListFragment.newInstance(getIntent().getExtras());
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
