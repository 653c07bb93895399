/*
 * Hosts PayPasswordFragment for the path passed in the "url" extra, which onCreateFragment reads
 * back.
 */
package com.garlanix.tg.parent.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.mine.fragment.PayPasswordFragment;

/**
 * 支付密码: the web page at the given path (e.g. "password?action=reset").
 */
public class PayPasswordActivity extends SingleFragmentActivity {

    // 构建Intent的同时直接启动页面
    public static Intent getIntent(Context context, String url) {
        Intent intent = new Intent(context, PayPasswordActivity.class);
        intent.putExtra("url", url);
        // The page is already started here, so starting the returned intent again would open a
        // second page.
        context.startActivity(intent);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // A missing extra reaches netInstance as null.
        return PayPasswordFragment.netInstance(getIntent().getStringExtra("url"));
    }
}
