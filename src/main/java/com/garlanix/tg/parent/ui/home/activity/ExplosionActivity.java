/*
 * Wraps HomeExplosionFragment in a single-fragment screen and passes it every extra of the
 * launching intent. The plain intent from getIntent carries no extras, so in that case the
 * fragment gets an empty Bundle instead of null.
 */
package com.garlanix.tg.parent.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.home.fragment.HomeExplosionFragment;

/**
 * Hosts the popular ("explosion") course list, route explosionCourseList.
 */
public class ExplosionActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, ExplosionActivity.class);
    }

    @Override
    protected Fragment onCreateFragment() {
        Bundle bundle = getIntent().getExtras();
        return HomeExplosionFragment.newInstance(bundle == null ? new Bundle() : bundle);
    }
}
