/*
 * Wallet screen whose fragment loads the url passed in. getIntent both builds and starts the
 * activity, and onCreateFragment reads the url back from the launching Intent.
 */
package com.garlanix.tg.parent.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.mine.fragment.CashFragment;

/**
 * 钱包页面，按传入的url加载
 */
public class CashActivity extends SingleFragmentActivity {

    // 构建Intent的同时直接启动页面
    public static Intent getIntent(Context context, String url){
        // setClass on the next line replaces this target, so the Intent ends up pointing at
        // CashActivity.
        Intent intent=new Intent(context,PayPasswordActivity.class);
        intent.setClass(context, CashActivity.class);
        // With CLEAR_TOP, activities above an existing CashActivity in the task are removed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("url",url);
        // The activity is already started here, so starting the returned Intent as well would
        // launch it a second time.
        context.startActivity(intent);
        return intent;
    }
    @Override
    protected Fragment onCreateFragment() {
        // Reads the extra stored under the same "url" key set in getIntent; it is null if the
        // activity was started without it.
        String url=getIntent().getStringExtra("url");
        return CashFragment.netInstance(url);
    }
}
