/*
 * Carries a store id in the intent and hands it to a StoreInfoFragment as its "id" argument.
 */
package com.garlanix.tg.parent.ui.store.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.store.fragment.StoreInfoFragment;

/**
 * Host of the store detail page for the store "id".
 */
public class StoreInfoActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context, String id) {
        Intent intent = new Intent(context, StoreInfoActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // Only "id" is copied into a fresh bundle, so other extras do not reach the fragment; a
        // missing extra becomes a null string.
        Bundle args = new Bundle();
        args.putString("id", getIntent().getStringExtra("id"));
        return StoreInfoFragment.newInstance(args);
    }
}
