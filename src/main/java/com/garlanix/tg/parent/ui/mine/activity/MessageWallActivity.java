/*
 * Message wall screen hosting one MessageWallFragment and reporting page start and end to
 * StatService as it resumes and pauses.
 */
package com.garlanix.tg.parent.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.common.utils.StatService;
import com.garlanix.tg.parent.ui.mine.fragment.MessageWallFragment;

/**
 * 留言墙
 */
public class MessageWallActivity extends SingleFragmentActivity {
    public static Intent getIntent(Context context){
        Intent intent=new Intent(context,MessageWallActivity.class);
        intent.setClass(context, MessageWallActivity.class);
        // CLEAR_TOP removes activities above an existing instance of this screen in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
    @Override
    protected Fragment onCreateFragment() {
        return MessageWallFragment.newInstance();
    }
    /**
     * 页面统计：离开和进入页面时上报
     */
    @Override
    protected void onPause() {
        super.onPause();
        // super.onPause runs first; the label must match the one in onResume so the start and end
        // events pair up.
        StatService.onPageEnd("留言墙");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the page as visible each time it resumes, including on return from another screen.
        StatService.onPageStart("留言墙");
    }
}
