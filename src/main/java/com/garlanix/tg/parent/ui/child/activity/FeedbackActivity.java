/*
 * Opens the feedback page by hosting FeedbackFragment in a single-fragment activity.
 */
package com.garlanix.tg.parent.ui.child.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.child.fragment.FeedbackFragment;

/**
 * Hosts FeedbackFragment: the default child's daily feedback.
 */
public class FeedbackActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, FeedbackActivity.class);
    }

    @Override
    protected Fragment onCreateFragment() {
        // No arguments are passed, so which child is shown is left entirely to the fragment.
        return FeedbackFragment.newInstance();
    }
}
