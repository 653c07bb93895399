/*
 * Shows HomeWorkListFragment as the screen's only fragment, handing it the extras of the starting
 * intent.
 */
package com.garlanix.tg.parent.ui.work.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.work.fragment.HomeWorkListFragment;

/**
 * Hosts HomeWorkListFragment: the homework of the user's children.
 */
public class HomeWorkListActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, HomeWorkListActivity.class);
    }

    @Override
    protected Fragment onCreateFragment() {
        // This is the activity's own intent; one built by getIntent(Context) carries no extras, so
        // getExtras then yields null.
        return HomeWorkListFragment.newInstance(getIntent().getExtras());
    }
}
