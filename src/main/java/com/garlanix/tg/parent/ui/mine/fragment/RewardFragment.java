/*
 * Commission page fragment: it loads the app base URL joined to the relative "url" argument set by
 * netInstance into a WebView. It registers a plain JsBridge under "jsInterface", so unlike the
 * recommend page it adds no share methods of its own.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.SimpleFragment;
import com.garlanix.tg.parent.common.widget.webview.CommonWebView;
import com.garlanix.tg.parent.common.widget.webview.JsBridge;
import com.garlanix.tg.parent.storage.AppSettings;

/**
 * 佣金
 */
public class RewardFragment extends SimpleFragment {

    @BindView(R.id.common_webview)
    CommonWebView mWebView;

    public static RewardFragment netInstance(String url) {
        Bundle data = new Bundle();
        data.putString("url", url);
        RewardFragment fragment = new RewardFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void initEventAndData() {
        // Fails with a null pointer if the fragment was not created through netInstance, because
        // the arguments bundle would then be absent.
        mWebView.loadUrl(AppSettings.getAppUrl() + getArguments().getString("url"));
        // Uses the name "jsInterface", the global object scripts on the loaded page call into.
        mWebView.addJavascriptInterface(new JsBridge(getActivity(), mWebView), "jsInterface");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected void load() {

    }
}
