/*
 * Shows one web page whose address comes from the EXTRA_URL extra that
 * CommonH5ParentActivity.createIntent puts on the intent. All page work goes to a WebviewUtil
 * built over the ll_web_content container. onCreate must create that helper before any other
 * callback runs, because onBackPressed, onActivityResult and the lifecycle methods call it without
 * a null check. Back walks the page history first and leaves the screen only when there is none,
 * while the close button finishes at once.
 */
package com.garlanix.tg.parent.ui.h5.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.BaseActivity;
import com.garlanix.tg.parent.ui.h5.holder.WebviewUtil;

/**
 * A plain web page (agreements, privacy policy) in the X5 web view through WebviewUtil, with the
 * page title in the title bar.
 */
public class WebViewActivity extends BaseActivity {

    private WebviewUtil mWebviewUtil;

    /**
     * The hasPrefix flag is passed unchanged to CommonH5ParentActivity.createIntent, which decides
     * what it does to the url.
     */
    public static Intent getBrowserIntent(Context context, String url, boolean hasPrefix) {
        return CommonH5ParentActivity.createIntent(context, WebViewActivity.class, url, hasPrefix);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_common_h5;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        mWebviewUtil = new WebviewUtil(this, findViewById(R.id.ll_web_content));
        // Each title the loaded page reports replaces the title bar text.
        mWebviewUtil.setReceivedTitleListener(title::setText);
        String url = getIntent().getStringExtra(CommonH5ParentActivity.EXTRA_URL);
        // A missing url extra is passed on as an empty string rather than null.
        mWebviewUtil.init(url == null ? "" : url);
    }

    @Override
    public void onBackPressed() {
        if (mWebviewUtil.canGoBack()) {
            mWebviewUtil.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the helper after the base class has handled it.
        mWebviewUtil.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebviewUtil.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebviewUtil.onPause();
    }

    @Override
    protected void onDestroy() {
        // The helper is torn down before super.onDestroy, the reverse of onCreate, where it is
        // built after super.
        mWebviewUtil.onDestroy();
        super.onDestroy();
    }
}
