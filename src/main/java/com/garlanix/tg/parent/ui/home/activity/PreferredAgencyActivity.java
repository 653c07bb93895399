/*
 * Hosts a PreferredAgencyFragment as the activity's single fragment and hands it the launch
 * extras. The static getIntent builds a plain launching intent with no extras, so the fragment
 * gets an empty bundle unless the caller adds extras before starting the activity.
 */
package com.garlanix.tg.parent.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.home.fragment.PreferredAgencyFragment;

public class PreferredAgencyActivity extends SingleFragmentActivity {

    /**
     * This static overload takes a Context, so it does not replace the activity's own no-argument
     * getIntent used in onCreateFragment.
     */
    public static Intent getIntent( Context context){
        Intent intent = new Intent(context, PreferredAgencyActivity.class);
        return intent;
    }


    @Override
    protected Fragment onCreateFragment() {
        // Passes the launch extras straight through; an empty bundle when none were set.
        return PreferredAgencyFragment.newInstance(getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
    }

}
