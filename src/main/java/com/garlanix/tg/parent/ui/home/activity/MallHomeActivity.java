/*
 * Supplies the page of this SingleFragmentActivity subclass: onCreateFragment builds a new
 * MallHomeFragment on every call.
 */
package com.garlanix.tg.parent.ui.home.activity;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.home.fragment.MallHomeFragment;

/**
 * Hosts the mall home page, route xjpIndex.
 */
public class MallHomeActivity extends SingleFragmentActivity {

    @Override
    protected Fragment onCreateFragment() {
        return MallHomeFragment.newInstance();
    }
}
