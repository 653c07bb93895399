/*
 * Opens the sign-in records page by hosting SignFragment in a single-fragment activity.
 */
package com.garlanix.tg.parent.ui.child.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.child.fragment.SignFragment;

/**
 * Hosts SignFragment: the default child's sign-in records.
 */
public class SignActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, SignActivity.class);
    }

    @Override
    protected Fragment onCreateFragment() {
        // No arguments are passed, so which child's records load is left to the fragment.
        return SignFragment.newInstance();
    }
}
