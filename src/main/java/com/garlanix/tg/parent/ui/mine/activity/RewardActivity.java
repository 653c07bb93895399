/*
 * My rewards screen hosting a fragment for a fixed relative path, with page start and end reported
 * to StatService on resume and pause.
 */
package com.garlanix.tg.parent.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.common.utils.StatService;
import com.garlanix.tg.parent.ui.mine.fragment.RewardFragment;

/**
 * 我的奖励
 */
public class RewardActivity extends SingleFragmentActivity{

    @Override
    public Fragment onCreateFragment() {
        // The path is fixed, so every launch opens the same rewards page.
        return RewardFragment.netInstance("/recommend/myReward");
    }
    public static Intent getIntent(Context context){
        Intent intent=new Intent(context,RewardActivity.class);
        intent.setClass(context, RewardActivity.class);
        // CLEAR_TOP removes activities above an existing instance of this screen in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
    /**
     * 页面统计：离开和进入页面时上报
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The label must equal the one in onResume for the end event to pair with its start.
        StatService.onPageEnd("我的奖励");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reported after super.onResume, each time the page returns to the foreground.
        StatService.onPageStart("我的奖励");
    }
}
