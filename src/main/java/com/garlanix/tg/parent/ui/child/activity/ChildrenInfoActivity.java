/*
 * Opens one child's read-only details by passing the child id from the intent to
 * ChildrenInfoFragment.
 */
package com.garlanix.tg.parent.ui.child.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.child.fragment.ChildrenInfoFragment;

/**
 * Hosts ChildrenInfoFragment: one child read-only; the caller puts the child's id as "CHILD_ID".
 */
public class ChildrenInfoActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, ChildrenInfoActivity.class);
    }

    @Override
    protected Fragment onCreateFragment() {
        // Read as a long under the fragment's CHILD_ID key. An absent extra, or one stored as an
        // int, yields 0.
        return ChildrenInfoFragment.newInstance(getIntent().getLongExtra(ChildrenInfoFragment.CHILD_ID, 0));
    }
}
