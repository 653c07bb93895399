/*
 * Hosts the group-detail screen: the SingleFragmentActivity base takes its content from
 * onCreateFragment, and getIntent builds the intent that callers start.
 */
package com.garlanix.tg.parent.ui.im.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.im.fragment.GroupDetailFragment;

/**
 * 群详情界面
 */

public class GroupDetailActivity extends SingleFragmentActivity {

    @Override
    protected Fragment onCreateFragment() {
        // No group identifier is passed to the fragment here, and none is put on the intent
        // either.
        return GroupDetailFragment.newInstance();
    }

    /**
     * The intent of the group-detail screen, for the caller to start.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GroupDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}
