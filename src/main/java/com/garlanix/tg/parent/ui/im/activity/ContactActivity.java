/*
 * Hosts the contact list: the SingleFragmentActivity base takes its content from onCreateFragment,
 * and callers launch it with the intent from getIntent.
 */
package com.garlanix.tg.parent.ui.im.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.im.fragment.ContactFragment;

/**
 * 联系人界面
 */

public class ContactActivity extends SingleFragmentActivity {

    @Override
    protected Fragment onCreateFragment() {
        return ContactFragment.newInstance();
    }

    /**
     * The intent of the contact screen, for the caller to start.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ContactActivity.class);
        // CLEAR_TOP closes any activities stacked above an instance already in the task instead of
        // adding another copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

}
