package com.garlanix.tg.parent.ui.h5.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.BaseActivity;
import com.garlanix.tg.parent.storage.AppSettings;
import com.garlanix.tg.parent.ui.h5.holder.WebHolder;
import com.garlanix.tg.parent.ui.h5.model.WebGoBackEvent;
import com.garlanix.tg.parent.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The in-app browser: shows a web page (an address, or a path of the app's server when hasPrefix
 * is set) through WebHolder, with its JavaScript bridges, a title bar that follows the page, and
 * back that goes through the page history first.
 */
public class CommonH5ParentActivity extends BaseActivity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_BIZ_TYPE = "bizType";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_HIDE_BAR = "hideBar";

    protected WebHolder mHolder;
    protected TextView mTvTitle;

    public static Intent getBrowserIntent(Context context, String url) {
        return getBrowserIntent(context, url, false);
    }

    public static Intent getBrowserIntent(Context context, String url, boolean hasPrefix) {
        return createIntent(context, CommonH5ParentActivity.class, url, hasPrefix);
    }

    /**
     * Opens the page as an offline-capable page of the given business type (e.g. "ParentTerminal").
     */
    public static Intent getBrowserIntent(Context context, String url, String bizType) {
        return getBrowserIntent(context, url).putExtra(EXTRA_BIZ_TYPE, bizType);
    }

    public static Intent getBrowserIntent(Context context, String url, boolean hasPrefix, boolean singleTask) {
        Intent intent = getBrowserIntent(context, url, hasPrefix);
        if (singleTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        return intent;
    }

    /** The page replaces a browser already open in this task instead of stacking another one. */
    public static Intent getSingleBrowserIntent(Context context, String url) {
        return getBrowserIntent(context, url, false, true);
    }

    protected static Intent createIntent(Context context, Class<? extends Activity> target, String url, boolean hasPrefix) {
        Intent intent = new Intent(context, target);
        intent.putExtra(EXTRA_URL, hasPrefix ? withServer(url) : url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /** A path of the app's server as a full address; full addresses stay as they are. */
    public static String withServer(String path) {
        if (path == null || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return AppSettings.getBaseUrl() + (path.startsWith("/") ? "" : "/") + path;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_common_h5;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle = findViewById(R.id.tv_title);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        if (getIntent().getBooleanExtra(EXTRA_HIDE_BAR, false)) {
            findViewById(R.id.ll_browser_bar).setVisibility(View.GONE);
        }
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        mHolder = new WebHolder(this, findViewById(R.id.ll_web_content));
        if (!TextUtils.isEmpty(title)) {
            // a fixed title is kept whatever the page calls itself
            mHolder.setReceivedTitleListener(t -> mTvTitle.setText(title));
        }
        String url = getIntent().getStringExtra(EXTRA_URL);
        mHolder.init(url == null ? "" : url, getIntent().getStringExtra(EXTRA_BIZ_TYPE));
        EventBusUtils.register(this);
    }

    /** A single-browser intent reaches the browser already on top: it shows the new address. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String url = intent.getStringExtra(EXTRA_URL);
        mHolder.loadUrl(url == null ? "" : url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WebGoBackEvent event) {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (!mHolder.isNeedHandleBackButton()) {
            // the page handles back itself
            mHolder.jsHandleBackButton();
        } else if (mHolder.canGoBack()) {
            mHolder.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mHolder.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mHolder.onResume();
        mHolder.refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHolder.onPause();
    }

    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        mHolder.onDestroy();
        super.onDestroy();
    }
}
