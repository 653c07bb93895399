/*
 * Hosts NewsMainFragment as the single fragment of a SingleFragmentActivity screen, with a
 * colorPrimary status bar and getStatusBarDark returning false. Callers open it through the intent
 * from getIntent, and when it is destroyed it passes the application to
 * IMMLeaks.fixFocusedViewLeak.
 */
package com.garlanix.tg.parent.ui.news.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.common.utils.memoryLeaks.IMMLeaks;
import com.garlanix.tg.parent.ui.news.fragment.NewsMainFragment;

public class NewsTabActivity extends SingleFragmentActivity {

    /**
     * Builds an explicit intent aimed at this activity; the caller still has to start it.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, NewsTabActivity.class);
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
        return NewsMainFragment.newInstance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy(), and given the application rather than this activity as
        // its context.
        IMMLeaks.fixFocusedViewLeak(getApplication());
    }
}
