/*
 * Opens the class trends page by hosting TrendsFragment in a single-fragment activity.
 */
package com.garlanix.tg.parent.ui.child.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.child.fragment.TrendsFragment;

/**
 * Hosts TrendsFragment: the trends of the default child's class.
 */
public class TrendsActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, TrendsActivity.class);
    }

    @Override
    protected Fragment onCreateFragment() {
        // No arguments are passed, so which class is shown is left entirely to the fragment.
        return TrendsFragment.newInstance();
    }
}
