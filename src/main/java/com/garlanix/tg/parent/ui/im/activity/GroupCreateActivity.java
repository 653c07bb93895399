/*
 * Hosts the group-creation screen: the SingleFragmentActivity base takes its only content from
 * onCreateFragment, and callers launch it through getIntent.
 */
package com.garlanix.tg.parent.ui.im.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.im.fragment.GroupCreateFragment;

/**
 * 创建群界面
 */

public class GroupCreateActivity extends SingleFragmentActivity {

    @Override
    protected Fragment onCreateFragment() {
        return GroupCreateFragment.newInstance();
    }

    /**
     * The intent of the group-creation screen. CLEAR_TOP brings back an existing instance.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        // setClass makes this an explicit intent aimed at this activity, so no intent filter is
        // involved in resolving it.
        intent.setClass(context, GroupCreateActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}
