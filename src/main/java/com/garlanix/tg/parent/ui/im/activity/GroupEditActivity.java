/*
 * Hosts the group-edit screen: the SingleFragmentActivity base gets its content from
 * onCreateFragment, and getIntent builds the launching intent.
 */
package com.garlanix.tg.parent.ui.im.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.im.fragment.GroupEditFragment;

/**
 * 编辑群界面
 */

public class GroupEditActivity extends SingleFragmentActivity {

    @Override
    protected Fragment onCreateFragment() {
        return GroupEditFragment.newInstance();
    }

    /**
     * The intent of the group-edit screen, with CLEAR_TOP.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GroupEditActivity.class);
        // setFlags replaces any flags already on the intent rather than adding to them, so
        // CLEAR_TOP is the only flag set.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}
