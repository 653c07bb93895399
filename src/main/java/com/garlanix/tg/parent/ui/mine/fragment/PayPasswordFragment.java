/*
 * Hosts the pay-password web page, loading the url argument under the app base URL, and exposes a
 * bridge whose methods close the host activity. The page calls afterUpdatePwd, afterResetPwd or
 * goBack when it is done, and each one finishes the activity. The fragment receives a
 * PayManagerPresenter as a PayManagerContract view but does nothing with the ID-card callback.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.mine.RealnameVerify;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.widget.webview.CommonWebView;
import com.garlanix.tg.parent.common.widget.webview.JsBridge;
import com.garlanix.tg.parent.storage.AppSettings;
import com.garlanix.tg.parent.ui.mine.contract.PayManagerContract;
import com.garlanix.tg.parent.ui.mine.presenter.PayManagerPresenter;

public class PayPasswordFragment extends MVPFragment<PayManagerPresenter> implements PayManagerContract.View {

    public static PayPasswordFragment netInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        PayPasswordFragment fragment = new PayPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.common_webview)
    CommonWebView mWebView;

    @Override
    public void initEventAndData() {
        // The argument is a relative path appended directly to the base URL, unlike
        // HomeRecommendFragment, which loads its argument as is.
        mWebView.loadUrl(AppSettings.getAppUrl() + getArguments().getString("url"));
        mWebView.addJavascriptInterface(new PayPasswordJsInterface(getActivity()), "jsInterface");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    public void initInject() {
        getFragmentComponent().injectPayPasswordFragment(this);
    }

    @Override
    protected void load() {

    }

    @Override
    public void onGetIdCardInfoFinish(boolean isSuccess, RealnameVerify realnameVerify) {

    }

    /**
     * All three methods behave the same way; the page decides which one to call, and the fragment
     * reacts to no outcome other than closing.
     */
    class PayPasswordJsInterface extends JsBridge {
        public PayPasswordJsInterface(Activity mActivity) {
            super(mActivity, mWebView);
        }

        @JavascriptInterface
        public void afterUpdatePwd() {
            PayPasswordFragment.this.getActivity().finish();
        }

        @JavascriptInterface
        public void afterResetPwd() {
            PayPasswordFragment.this.getActivity().finish();
        }

        @JavascriptInterface
        public void goBack() {
            PayPasswordFragment.this.getActivity().finish();
        }
    }
}
