/*
 * Hosts the comment editor as a single fragment. The static getIntent packs the store icon, store
 * name, order id and re-evaluation flag into extras keyed by EditCommentFragment's constants, and
 * onCreateFragment hands all those extras to the fragment. The status bar uses the primary color
 * with light content.
 */
package com.garlanix.tg.parent.ui.comment.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.comment.fragment.EditCommentFragment;

public class EditCommentActivity extends SingleFragmentActivity {
    public static Intent getIntent(Context context, String icon, String name, String orderId,
            boolean isReevaluation) {
        Intent intent = new Intent(context, EditCommentActivity.class);
        intent.putExtra(EditCommentFragment.EXTRA_STORE_LOGO, icon);
        intent.putExtra(EditCommentFragment.EXTRA_STORE_NAME, name);
        intent.putExtra(EditCommentFragment.EXTRA_ORDER_ID, orderId);
        intent.putExtra(EditCommentFragment.EXTRA_REEVALUATION, isReevaluation);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // This no-argument getIntent is Activity's own launch intent, not the static builder
        // above.
        return EditCommentFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected int getStatusBarBackground() {
        return R.color.colorPrimary;
    }

    @Override
    protected boolean getStatusBarDark() {
        return false;
    }
}
