package com.garlanix.tg.parent.ui.im.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.im.fragment.AddGroupContactFragment;

/**
 * 创建群成员添加界面
 */

public class AddGroupContactActivity extends SingleFragmentActivity {

    @Override
    protected Fragment onCreateFragment() {
        return AddGroupContactFragment.newInstance();
    }

    /**
     * The intent of this screen, for the caller to start. The context needs to be an activity
     * unless a new-task flag is added.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AddGroupContactActivity.class);

        // CLEAR_TOP reuses an existing instance in the task by closing the activities above it,
        // instead of stacking a copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intent;
    }
}
