/*
 * Hosts the sign-up fragment for one resume: callers build the launch intent with getIntent, which
 * stores the id under the "resumeId" extra, and onCreateFragment passes all of the launching
 * intent's extras on, so that key is how the fragment receives the id.
 */
package com.garlanix.tg.parent.ui.teacher.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.teacher.fragment.HomeTeacherSignUpFragment;

/**
 * 描述:报名
 */
public class HomeTeacherSignUpActivity extends SingleFragmentActivity {

    /**
     * 获取Intent
     */
    public static Intent getIntent(Context context, String resumeId) {
        Intent intent = new Intent();
        intent.setClass(context, HomeTeacherSignUpActivity.class);
        intent.putExtra("resumeId", resumeId);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return HomeTeacherSignUpFragment.newInstance(getIntent().getExtras());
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
