/*
 * Single-fragment activity whose onCreateFragment gives the base class null instead of a fragment.
 */
package com.garlanix.tg.parent.ui.image.activity;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;

public class ImageSwitchActivity extends SingleFragmentActivity {

    @Override
    protected Fragment onCreateFragment() {
        return null;
    }
}
