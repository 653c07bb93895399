/*
 * Builds the intent for the course detail screen and passes its extras unchanged to the fragment
 * as arguments. The status bar uses colorPrimary, with getStatusBarDark returning false.
 */
package com.garlanix.tg.parent.ui.mooc.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.mooc.fragment.OnlineCourseDetailFragment;

/**
 * Hosts the online-course detail; the fragment reads "courseId" and "eId" from the extras.
 */
public class OnlineCourseDetailActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context, String courseId) {
        // Without an eId the extra is an empty string, not absent, so the fragment always finds
        // the key.
        return getIntent(context, courseId, "");
    }

    public static Intent getIntent(Context context, String courseId, String eId) {
        Intent intent = new Intent(context, OnlineCourseDetailActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("eId", eId);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        OnlineCourseDetailFragment fragment = new OnlineCourseDetailFragment();
        // This getIntent() is the activity's launching intent, not the static helper; its extras
        // become the fragment's arguments.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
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
