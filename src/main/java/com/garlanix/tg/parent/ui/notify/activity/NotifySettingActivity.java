/*
 * Hosts the notification settings screen as a single NotifySettingFragment. The status bar uses
 * the primary colour with the dark flag off. After teardown it calls onConversationUpdate on the
 * ConversationManager singleton.
 */
package com.garlanix.tg.parent.ui.notify.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.common.utils.memoryLeaks.IMMLeaks;
import com.garlanix.tg.parent.ui.conversation.provider.ConversationManager;
import com.garlanix.tg.parent.ui.notify.fragment.NotifySettingFragment;

public class NotifySettingActivity extends SingleFragmentActivity {
    @Override
    protected int getStatusBarBackground() {
        return R.color.colorPrimary;
    }

    @Override
    protected boolean getStatusBarDark() {
        return false;
    }

    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, NotifySettingActivity.class);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return NotifySettingFragment.newInstance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, whether or not any setting changed on the screen.
        ConversationManager.getInstance().onConversationUpdate();
        IMMLeaks.fixFocusedViewLeak(getApplication());
    }
}
