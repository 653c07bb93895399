/*
 * Shows a merchant-recruitment web page under a toolbar. It loads APP_URL plus the "url" argument
 * and exposes a jsInterface bridge through which the page can start an app download. The toolbar
 * is set through a cast of mActivity to SingleFragmentActivity, so the fragment must be hosted by
 * that activity type.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.common.base.config.AppConstants;
import com.garlanix.tg.parent.common.base.fragment.SimpleFragment;
import com.garlanix.tg.parent.common.utils.AppPathUtils;
import com.garlanix.tg.parent.common.widget.webview.AndroidToJs;
import com.garlanix.tg.parent.common.widget.webview.CommonWebView;
import com.wellavia.apkandpatch.DialogActivity;
import com.wellavia.apkandpatch.http.UpdateAppInfoVo;

public class MerchantSigninFragment extends SimpleFragment {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.common_webview)
    CommonWebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant_signin;
    }

    @Override
    public void initEventAndData() {
        ((SingleFragmentActivity)mActivity).setToolBar(mToolbar,"商家招募");
        // Reads the path stored by newInstance, so instances made any other way have no arguments
        // here.
        mWebView.loadUrl(AppConstants.APP_URL + getArguments().getString("url"));
        mWebView.addJavascriptInterface(new OpenBrowserToJs(getActivity()), "jsInterface");
    }

    /**
     * Puts the page path into the arguments bundle under "url", the key initEventAndData reads.
     */
    public static MerchantSigninFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        MerchantSigninFragment fragment = new MerchantSigninFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Bridge exposed to the page as jsInterface; each method runs when the page's script calls it.
     */
    class OpenBrowserToJs extends AndroidToJs {

        public OpenBrowserToJs(Activity mActivity) {
            super(mActivity);
        }

        /**
         * 下载app
         */
        @JavascriptInterface
        public void downloadAndroid(String url) {
            // Starts DialogActivity with everything it needs: a description object, the download
            // url passed in by the page, the target directory and the DOWNLOAD_ENT flag.
            Intent downloadIntent = new Intent(MerchantSigninFragment.this.getActivity(), DialogActivity.class);
            UpdateAppInfoVo jtgEntApp = new UpdateAppInfoVo();
            jtgEntApp.setAppName("jtg_ent");
            // The name, version and description are fixed values; none of them come from the page.
            jtgEntApp.setVersionCode("1.0.0");
            jtgEntApp.setVersionDesc("通过\"今托管\" 账号即可登陆家长端和商家端，无需再次注册。下载app，登陆后完善资料，提交审核，开始您的托管服务");
            downloadIntent.putExtra("UPDATE_DEC", jtgEntApp);
            downloadIntent.putExtra("DOWNLOAD_URL", url);
            // The download directory comes from the shared AppPathUtils instance.
            downloadIntent.putExtra("SDCARD_DOWNLOAD", AppPathUtils.getInstance().getAPKDownloadDir());
            downloadIntent.putExtra("DOWNLOAD_ENT", true);
            startActivity(downloadIntent);
        }
    }
}
