package com.garlanix.tg.parent.ui.map;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;

/**
 * Host of the location picker; the chosen place comes back as the LocationBean extra
 * "GET_LOCATION" with RESULT_OK.
 */
public class LocationSelectActivity extends SingleFragmentActivity {

    /**
     * Start it for a result. It ends with RESULT_OK only when a place is chosen.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, LocationSelectActivity.class);
    }

    @Override
    protected Fragment onCreateFragment() {
        // A fresh fragment with no arguments.
        return LocationSelectFragment.newInstance();
    }
}
