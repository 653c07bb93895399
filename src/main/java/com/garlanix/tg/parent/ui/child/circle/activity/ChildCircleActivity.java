package com.garlanix.tg.parent.ui.child.circle.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.child.circle.fragment.ChildCircleFragment;

/**
 * Hosts ChildCircleFragment: the posts of the schools of the user's children.
 */
public class ChildCircleActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, ChildCircleActivity.class);
    }

    @Override
    protected Fragment onCreateFragment() {
        return ChildCircleFragment.newInstance();
    }
}
