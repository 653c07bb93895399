/*
 * Shows a user agreement page in a web view loaded from a URL given at creation, and lets the
 * page's script close the host activity through a registered bridge object.
 */
package com.garlanix.tg.parent.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.SimpleFragment;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.widget.webview.CommonWebView;
import com.garlanix.tg.parent.common.widget.webview.JsBridge;

public class UserAgreementFragment extends SimpleFragment {


    @BindView(R.id.common_webview)
    CommonWebView mWebView;

    /**
     * Stores the URL under the "url" key, which initEventAndData reads back, so the fragment
     * should be created here rather than with a bare constructor.
     */
    public static UserAgreementFragment netInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        UserAgreementFragment browserFragment = new UserAgreementFragment();
        browserFragment.setArguments(bundle);
        return browserFragment;
    }

    @Override
    protected void load() {

    }

    @Override
    public void initEventAndData() {
        // Expects arguments set by netInstance; the URL is passed through StringUtils.formatUrl
        // before loading.
        String urlString = getArguments().getString("url");
        mWebView.loadUrl(StringUtils.formatUrl(urlString));
        //网页中js添加接口
        mWebView.addJavascriptInterface(new AgreementJsInterface(getActivity()),
                "jsInterface");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview;
    }

    /**
     * Inner class, so it can pass the outer mWebView to JsBridge and reach the fragment's
     * activity.
     */
    class AgreementJsInterface extends JsBridge {
        public AgreementJsInterface(Activity mContext) {
            super(mContext, mWebView);
        }

        /**
         * Callable from page script as jsInterface.navDismissClick(), which ends the hosting
         * activity.
         */
        @JavascriptInterface
        public void navDismissClick() {
            UserAgreementFragment.this.getActivity().finish();
        }
    }
}
