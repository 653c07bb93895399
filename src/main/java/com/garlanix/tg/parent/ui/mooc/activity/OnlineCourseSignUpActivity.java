/*
 * Single-fragment screen for course sign-up; it passes all of its intent extras, as one bundle, to
 * OnlineCourseSignUpFragment. Its static builders each set courseId, plus either an eId or a
 * serialNumber extra.
 */
package com.garlanix.tg.parent.ui.mooc.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.mooc.fragment.OnlineCourseSignUpFragment;

public class OnlineCourseSignUpActivity extends SingleFragmentActivity {

    /**
     * Goes through the eId variant with an empty eId, so the intent has courseId and eId = "" but
     * no serialNumber.
     */
    public static Intent getIntent(Context activityContext, String courseId) {
        return getIntentWithSignUp(activityContext, courseId, "");
    }

    /**
     * Sets serialNumber and no eId, so the fragment sees only one of the two extras.
     */
    public static Intent getIntent(Context activityContext, String courseId, String serialNumber) {
        Intent intent = new Intent(activityContext, OnlineCourseSignUpActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("serialNumber", serialNumber);
        return intent;
    }

    /**
     * Used by the two-argument getIntent as well, where eId is "".
     */
    public static Intent getIntentWithSignUp(Context activityContext, String courseId, String eId) {
        Intent intent = new Intent(activityContext, OnlineCourseSignUpActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("eId", eId);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // Passes the whole extras bundle, so any key set by the builders reaches the fragment
        // unchanged.
        return OnlineCourseSignUpFragment.newInstance(getIntent().getExtras());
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
