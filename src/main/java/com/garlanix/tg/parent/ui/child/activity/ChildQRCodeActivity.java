package com.garlanix.tg.parent.ui.child.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.child.fragment.ChildQRCodeFragment;

/**
 * Hosts ChildQRCodeFragment: the pick-up code of the child given as "id" and "name" (the first
 * child of the user when none is given).
 */
public class ChildQRCodeActivity extends SingleFragmentActivity {

    /**
     * The id goes in as an int under "id" and the name under "name"; the fragment receives the
     * whole extras bundle.
     */
    public static Intent getIntent(Context context, int childId, String childName) {
        Intent intent = new Intent(context, ChildQRCodeActivity.class);
        intent.putExtra("id", childId);
        intent.putExtra("name", childName);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return ChildQRCodeFragment.newInstance(getIntent().getExtras());
    }
}
