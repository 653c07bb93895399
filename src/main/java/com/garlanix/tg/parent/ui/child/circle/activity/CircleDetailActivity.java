/*
 * Opens a circle post's detail page, passing the intent's extras on unchanged to
 * CircleDetailFragment.
 */
package com.garlanix.tg.parent.ui.child.circle.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.child.circle.fragment.CircleDetailFragment;

/**
 * Hosts CircleDetailFragment: one circle post by its id ("circleId"); "HomeKe" marks that it was
 * opened from the home feed.
 */
public class CircleDetailActivity extends SingleFragmentActivity {

    /**
     * Same as the three-argument form with HomeKe set to false.
     */
    public static Intent getIntent(Context context, long circleId) {
        return getIntent(context, circleId, false);
    }

    public static Intent getIntent(Context context, long circleId, boolean homeKe) {
        Intent intent = new Intent(context, CircleDetailActivity.class);
        intent.putExtra("circleId", circleId);
        intent.putExtra("HomeKe", homeKe);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // The whole extras bundle goes to the fragment, so circleId and HomeKe arrive under the
        // keys getIntent writes.
        return CircleDetailFragment.newInstance(getIntent().getExtras());
    }
}
