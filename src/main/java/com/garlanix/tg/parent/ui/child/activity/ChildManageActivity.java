/*
 * Opens the child management page by hosting ChildManageFragment.
 */
package com.garlanix.tg.parent.ui.child.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.child.fragment.ChildManageFragment;

/**
 * Hosts ChildManageFragment: the user's children ("flag" extra selects the mode).
 */
public class ChildManageActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, ChildManageActivity.class);
    }

    @Override
    protected Fragment onCreateFragment() {
        // The fragment is created without arguments, so any extras the caller adds stay on the
        // activity's intent and are not passed on.
        return ChildManageFragment.newInstance();
    }
}
