/*
 * Opens the child picker page as a single-fragment host that hands two intent extras to
 * ChildListFragment.
 */
package com.garlanix.tg.parent.ui.child.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.child.fragment.ChildListFragment;

/**
 * Hosts ChildListFragment: pick a child (it becomes the default child). getChildrenType selects
 * the user's own children (0) or the family's (1).
 */
public class ChildListActivity extends SingleFragmentActivity {

    /**
     * Without extras the fragment gets request code 0 and GET_MY_CHILDREN.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, ChildListActivity.class);
    }

    /**
     * The requestCode extra is only handed on to the fragment; this activity does not use it
     * itself.
     */
    public static Intent getIntent(Context context, int requestCode, int getChildrenType) {
        Intent intent = getIntent(context);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("getChildrenType", getChildrenType);
        return intent;
    }

    /**
     * Both extras are read with defaults, so an intent from either getIntent overload works.
     */
    @Override
    protected Fragment onCreateFragment() {
        return ChildListFragment.newInstance(getIntent().getIntExtra("requestCode", 0),
                getIntent().getIntExtra("getChildrenType", ChildListFragment.GET_MY_CHILDREN));
    }
}
