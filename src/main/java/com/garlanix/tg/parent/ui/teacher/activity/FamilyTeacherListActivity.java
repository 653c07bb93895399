/*
 * Launch point for the family teacher list screen: the static getIntent builds an explicit intent,
 * and the single-fragment base hosts the list fragment, which gets any extras the launching intent
 * carried, under a primary-colour status bar with light content.
 */
package com.garlanix.tg.parent.ui.teacher.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.teacher.fragment.FamilyTeacherListFragment;

/**
 * 描述:家庭教师列表页面
 */
public class FamilyTeacherListActivity extends SingleFragmentActivity {

    /**
     * 获取Intent
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, FamilyTeacherListActivity.class);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // Extras may be null here, since the static getIntent adds none.
        return FamilyTeacherListFragment.newInstance(getIntent().getExtras());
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
