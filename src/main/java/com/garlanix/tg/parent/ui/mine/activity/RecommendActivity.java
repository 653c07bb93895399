/*
 * Hosts RecommendFragment for the fixed path "/recommend"; getIntent takes no arguments, so
 * callers cannot choose another page.
 */
package com.garlanix.tg.parent.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.mine.fragment.RecommendFragment;

/**
 * 推荐有礼
 */
public class RecommendActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, RecommendActivity.class);
    }

    @Override
    protected Fragment onCreateFragment() {
        return RecommendFragment.netInstance("/recommend");
    }
}
