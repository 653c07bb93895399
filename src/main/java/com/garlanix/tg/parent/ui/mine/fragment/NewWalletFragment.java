/*
 * Shows a wallet web page under the app base URL and decides where each link the page opens should
 * go. The loading listener checks a link in order: the reset-password page opens
 * PayManagerActivity natively, browser schemes stay in the WebView, internal schemes go to the
 * route dispatcher, and anything else goes to a system intent. goBackVebView lets the host step
 * back through web history before leaving.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.BindView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.SimpleFragment;
import com.garlanix.tg.parent.common.widget.webview.CommonWebView;
import com.garlanix.tg.parent.common.widget.webview.JsBridge;
import com.garlanix.tg.parent.common.widget.webview.OnUrlLoadingListener;
import com.garlanix.tg.parent.storage.AppSettings;
import com.garlanix.tg.parent.ui.mine.activity.PayManagerActivity;
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils;

public class NewWalletFragment extends SimpleFragment{

    public static NewWalletFragment getInstance(String path) {
        Bundle args = new Bundle();
        args.putString("url", path);
        NewWalletFragment fragment = new NewWalletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.common_webview)
    CommonWebView mWebView;

    @Override
    public void initEventAndData() {
        // The path argument from getInstance is appended directly to the base URL, so it must
        // carry any separator it needs.
        mWebView.loadUrl(AppSettings.getAppUrl() +getArguments().getString("url"));
        mWebView.addJavascriptInterface(new JsBridge(mActivity, mWebView),"jsInterface");
        mWebView.setLoadingListener(new OnUrlLoadingListener() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only an empty url returns false and is left to the WebView; every other branch
                // returns true, meaning the listener handled it.
                if (TextUtils.isEmpty(url)) return false;
                // Checked first, so the reset-password page opens the native screen even when its
                // scheme would otherwise load in the WebView.
                if (RouteParseUtils.isResetPasswordH5(AppSettings.getAppUrl(), url)){
                    startActivity(PayManagerActivity.getIntent(getActivity()));
                    return true;
                }
                if (RouteParseUtils.isBrowserSupportScheme(url)) {
                    view.loadUrl(url);
                    return true;
                }
                if (RouteParseUtils.isInternalSupportScheme(url)) {
                    RouteParseUtils.dispatchInternal(mContext,url);
                    return true;
                }
                RouteParseUtils.jumpSystemIntent(mContext,url);
                return true;
            }
        });
    }

    @Override
    protected void load() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_wallet;
    }

    /**
     * 页面逻辑返回
     * @return true,消费该次返回事件，false未消费事件
     */
    public boolean goBackVebView() {
        // True means the press moved back through web history and should be consumed; false lets
        // the host handle back normally.
        if (mWebView.canGoBack()){
            mWebView.goBack();
            return true;
        }
        return false;
    }

}
