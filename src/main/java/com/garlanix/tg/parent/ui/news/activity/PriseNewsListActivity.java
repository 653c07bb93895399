/*
 * Shows PriseNewsListFragment as the only fragment of a SingleFragmentActivity screen, with the
 * same colorPrimary status bar as the news tab screen. getIntent gives callers an explicit intent
 * to open it. When the screen is destroyed, it tells ConversationManager's shared instance about a
 * conversation update and then hands the application to IMMLeaks.fixFocusedViewLeak.
 */
package com.garlanix.tg.parent.ui.news.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.common.utils.memoryLeaks.IMMLeaks;
import com.garlanix.tg.parent.ui.conversation.provider.ConversationManager;
import com.garlanix.tg.parent.ui.news.fragment.PriseNewsListFragment;

/**
 * 点赞信息列表
 */

public class PriseNewsListActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PriseNewsListActivity.class);
        return intent;
    }

    @Override
    protected int getStatusBarBackground() {
        return R.color.colorPrimary;
    }

    @Override
    protected boolean getStatusBarDark() {
        return false;
    }

    @Override
    protected Fragment onCreateFragment() {
        return PriseNewsListFragment.newInstance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, whatever the user did or did not do on this screen.
        ConversationManager.getInstance().onConversationUpdate();
        IMMLeaks.fixFocusedViewLeak(getApplication());
    }
}
