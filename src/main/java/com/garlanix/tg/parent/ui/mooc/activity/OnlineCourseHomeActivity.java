/*
 * Opens the online-course home page as this activity's only fragment and passes the launching
 * intent's extras to it; getIntent(Context) adds none.
 */
package com.garlanix.tg.parent.ui.mooc.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.mooc.fragment.OnlineCourseHomeFragment;

/**
 * Hosts the online-course home page.
 */
public class OnlineCourseHomeActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, OnlineCourseHomeActivity.class);
    }

    @Override
    protected Fragment onCreateFragment() {
        return OnlineCourseHomeFragment.newInstance(getIntent().getExtras());
    }
}
