/*
 * Hosts `VideoSelectFragment`, passing the launching intent's extras through unchanged as the
 * fragment's arguments.
 */
package com.garlanix.tg.parent.common.video.activity;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.common.video.fragment.VideoSelectFragment;

public class VideoSelectActivity extends SingleFragmentActivity {
    @Override
    protected Fragment onCreateFragment() {
        return VideoSelectFragment.newInstance(getIntent().getExtras());
    }
}
