/*
 * Hosts a cash-withdrawal web page inside a fragment. The page path comes from the "url" argument,
 * is appended to AppConstants.APP_URL and loaded. A JavaScript bridge named jsInterface lets the
 * page close the host activity or open the pay manager screen.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.mine.wallet.Account;
import com.garlanix.tg.parent.api.mine.wallet.BankAccount;
import com.garlanix.tg.parent.common.base.config.AppConstants;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.widget.webview.AndroidToJs;
import com.garlanix.tg.parent.common.widget.webview.CommonWebView;
import com.garlanix.tg.parent.ui.mine.activity.PayManagerActivity;
import com.garlanix.tg.parent.ui.mine.contract.CashContract;
import com.garlanix.tg.parent.ui.mine.presenter.CashPresenter;

public class CashFragment extends MVPFragment<CashPresenter> implements CashContract.View {


    @BindView(R.id.common_webview)
    CommonWebView mWebView;

    /**
     * Stores the page path under "url"; initEventAndData reads it back, so the fragment must be
     * built through this factory, or getArguments() returns null there.
     */
    public static CashFragment netInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        CashFragment fragment = new CashFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    public void initEventAndData() {
        // The argument is joined directly to APP_URL, so it must be a path relative to that base.
        mWebView.loadUrl(AppConstants.APP_URL + getArguments().getString("url"));
        // The page reaches the methods below through the name jsInterface, so the name must match
        // what its scripts call.
        mWebView.addJavascriptInterface(new CallAndroidToJs(getActivity()), "jsInterface");
    }

    @Override
    public void initInject() {
        getFragmentComponent().injectCashFragment(this);
    }

    @Override
    public void setWithdrawalsSetting(String message) {

    }

    @Override
    public void setBankAccount(BankAccount bankAccount) {

    }

    @Override
    public void setWalletBalance(Account account) {

    }

    @Override
    public void withdrawalsSuccessed(boolean isSuccessed, String message) {

    }


    /**
     * Inner class, so each bridge method can reach the hosting fragment through CashFragment.this.
     */
    class CallAndroidToJs extends AndroidToJs {

        public CallAndroidToJs(Activity mActivity) {
            super(mActivity);
        }

        /**
         * Web页面调用Android返回上一页
         */
        @JavascriptInterface
        public void goBack(){
            // Finishes the whole host activity, not only this fragment.
            CashFragment.this.getActivity().finish();
        }

        /**
         * Web页面提现完成后调用，关闭当前页面
         */
        @JavascriptInterface
        public void afterWithdrawal(){
            // Same effect as goBack: the host activity is finished once the withdrawal is
            // complete.
            CashFragment.this.getActivity().finish();
        }

        @JavascriptInterface
        public void goSetPwd(){
            // Opens the pay manager screen on top of the page; the web view stays loaded behind
            // it.
            startActivity(new Intent(CashFragment.this.getActivity(), PayManagerActivity.class));
        }
    }

}
