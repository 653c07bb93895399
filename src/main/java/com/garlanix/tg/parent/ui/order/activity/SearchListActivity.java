/*
 * Shows search results through SearchListFragment. getIntent stores the caller's vipFlag string
 * under "vipFlag", and onCreateFragment forwards the entire extras bundle.
 */
package com.garlanix.tg.parent.ui.order.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.order.fragment.SearchListFragment;

/**
 * description: 搜索结果页
 */
public class SearchListActivity extends SingleFragmentActivity {
    /**
     * The flag travels as a String, so the fragment receives exactly the text the caller passes,
     * null included.
     */
    public static Intent getIntent(Context context,String vipFlag) {
        Intent intent = new Intent(context, SearchListActivity.class);
        intent.putExtra("vipFlag",vipFlag);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return SearchListFragment.newInstance(getIntent().getExtras());
    }
}
