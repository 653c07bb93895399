package com.garlanix.tg.parent.ui.child.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.child.fragment.AddOrEditChildInfoFragment;

/**
 * Hosts AddOrEditChildInfoFragment: adds a child, or edits the one whose id the caller puts as "id".
 */
public class AddOrEditChildInfoActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, AddOrEditChildInfoActivity.class);
    }

    @Override
    protected Fragment onCreateFragment() {
        // getExtras() is null when the caller set no extras, as with getIntent(context) alone; the
        // fragment then receives null.
        return AddOrEditChildInfoFragment.newInstance(getIntent().getExtras());
    }
}
