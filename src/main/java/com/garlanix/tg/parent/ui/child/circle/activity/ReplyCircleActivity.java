/*
 * Opens the reply messages page, passing the intent's extras, including "type", to
 * ReplyCircleFragment.
 */
package com.garlanix.tg.parent.ui.child.circle.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.child.circle.fragment.ReplyCircleFragment;

/**
 * Hosts ReplyCircleFragment: the reply (type 11) or interaction (type 18) messages.
 */
public class ReplyCircleActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context, int type) {
        Intent intent = new Intent(context, ReplyCircleActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // The fragment receives the activity's extras bundle as is, so the type key written in
        // getIntent is what it sees.
        return ReplyCircleFragment.newInstance(getIntent().getExtras());
    }
}
