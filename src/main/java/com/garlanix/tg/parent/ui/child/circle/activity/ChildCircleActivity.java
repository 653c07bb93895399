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

    /**
     * A plain intent with no extras; the fragment is created without arguments.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, ChildCircleActivity.class);
    }

    /** Shown at once: told it is visible, as a pager tells its page, so its first (lazy) load runs. */
    @Override
    protected Fragment onCreateFragment() {
        Fragment fragment = ChildCircleFragment.newInstance();
        fragment.setUserVisibleHint(true);
        return fragment;
    }
}
