/*
 * Hosts the group list: the SingleFragmentActivity base takes its content from onCreateFragment,
 * and callers start it with getIntent's intent.
 */
package com.garlanix.tg.parent.ui.im.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.im.fragment.GroupListFragment;

/**
 * 群列表界面
 */

public class GroupListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment onCreateFragment() {
        return GroupListFragment.newInstance();
    }

    /**
     * The intent of the group list, reusing an existing instance via CLEAR_TOP.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        // The class target makes the intent explicit, so it resolves to this activity without an
        // intent filter.
        intent.setClass(context, GroupListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}
