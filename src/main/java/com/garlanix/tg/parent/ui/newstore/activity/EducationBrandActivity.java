/*
 * Launches a screen hosting one EducationBrandFragment, and hands the launching intent's extras to
 * the fragment's newInstance.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.newstore.fragment.EducationBrandFragment;

public class EducationBrandActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, EducationBrandActivity.class);
    }

    @Override
    protected Fragment onCreateFragment() {
        // This is Activity's own getIntent, not the static factories. An intent from the
        // one-argument factory carries no extras, so getExtras returns null here.
        return EducationBrandFragment.newInstance(getIntent().getExtras());
    }

    public static Intent getIntent(Context context, String brandName, int position) {
        Intent intent = new Intent(context, EducationBrandActivity.class);
        // The fragment receives these two keys, brandName and position, in the Bundle passed to
        // newInstance.
        intent.putExtra("brandName", brandName);
        intent.putExtra("position", position);
        return intent;
    }
}
