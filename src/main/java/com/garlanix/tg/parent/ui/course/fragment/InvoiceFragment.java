/*
 * Shows a web page in a CommonWebView and lets the page's script start and complete payment of an
 * invoice order. initEventAndData loads AppConstants.APP_URL followed by the "url" argument set by
 * netInstance, and exposes InvoiceAndroidToJs to the page as "jsInterface". payInvoice passes
 * order fields to the presenter, whose callback onPayBussinessOrderFinish picks the payment path
 * from the channel name. Most outcomes end by reloading the same page through goInvoiceList: a
 * successful SDK payment, a cancel, an SDK error with any code other than 1, and a channel with no
 * SDK flow.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.google.gson.Gson;
import com.renlatro.JPay;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.mine.wallet.Account;
import com.garlanix.tg.parent.common.base.config.AppConstants;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.widget.dialog.ToastUtil;
import com.garlanix.tg.parent.common.widget.webview.AndroidToJs;
import com.garlanix.tg.parent.common.widget.webview.CommonWebView;
import com.garlanix.tg.parent.ui.course.contract.ConfirmEnrollContract;
import com.garlanix.tg.parent.ui.course.presenter.ConfirmEnrollPresenter;
import com.garlanix.tg.parent.ui.mine.activity.PayManagerActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class InvoiceFragment extends MVPFragment<ConfirmEnrollPresenter> implements ConfirmEnrollContract.View {

    @BindView(R.id.common_webview)
    CommonWebView mWebView;

    /**
     * The url is a path appended to AppConstants.APP_URL, not a full address. If it is null,
     * string concatenation makes the loaded address end in "null".
     */
    public static InvoiceFragment netInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        InvoiceFragment fragment = new InvoiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    public void initInject() {
        getFragmentComponent().injectInvoiceFragment(this);
    }

    @Override
    public void initEventAndData() {
        mWebView.loadUrl(AppConstants.APP_URL + getArguments().getString("url"));
        mWebView.addJavascriptInterface(new InvoiceAndroidToJs(getActivity()), "jsInterface");
    }


    @Override
    public void onGetAccountFinish(boolean isSuccess, Account result, String msg) {

    }


    class InvoiceAndroidToJs extends AndroidToJs {

        public InvoiceAndroidToJs(Activity mActivity) {
            super(mActivity);
        }

        /**
         * Called from page script on a WebView thread, not the main thread. channelId is optional:
         * if it is missing or not an int, the error is logged and the key is left out. payGroup,
         * orderId and payTypeId are required, and if any one is missing the whole call stops with
         * only a log. For example, {"payGroup":1,"orderId":42,"payTypeId":3} reaches the presenter
         * as a three-entry map.
         */
        @JavascriptInterface
        public void payInvoice(String json) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                Map<String, Object> mMap = new HashMap<>();
                try {
                    mMap.put("channelId", jsonObject.getInt("channelId"));
                } catch (Exception e) {
                    Log.e("", "payInvoice: ", e);
                }
                mMap.put("payGroup", jsonObject.getInt("payGroup"));
                mMap.put("orderId", jsonObject.getLong("orderId"));
                mMap.put("payTypeId", jsonObject.getLong("payTypeId"));
                mPresenter.payBussinessOrder(mMap);
            } catch (Exception e) {
                Log.e("", "payInvoice: ", e);
            }
        }

        /**
         * Lets the page open PayManagerActivity.
         */
        @JavascriptInterface
        public void goSetPwd() {
            startActivity(new Intent(getActivity(), PayManagerActivity.class));
        }
    }


    /**
     * result must hold a "channel" map with a "name" entry. A missing channel causes a
     * NullPointerException, and a non-map channel causes a ClassCastException. The names are
     * compared exactly: the second literal routes to wxPay, the third to aliPay, and the first or
     * any other name reloads the page. On failure, the server message is shown and the page
     * reloads.
     */
    @Override
    public void onPayBussinessOrderFinish(boolean isSuccess, Map result, String message) {
        if (isSuccess) {
            String channelName = StringUtils.object2String(((Map<String, Object>) result.get("channel")).get("name"));
            if ("钱包".equals(channelName)) {
                goInvoiceList();
            } else if ("微信".equals(channelName)) {
                wxPay(result);
            } else if ("支付宝".equals(channelName)) {
                aliPay(result);
            } else {
                goInvoiceList();
            }
        } else {
            ToastUtil.showToast(message);
            goInvoiceList();
        }
    }

    /**
     * Turns the "wxAppUser" map back into a JSON string, the form JPay takes for WXPAY.
     */
    private void wxPay(Map result) {
        Map<String, Object> wxAppUserMap = (Map<String, Object>) result.get("wxAppUser");
        String wxAppUser = new Gson().toJson(wxAppUserMap);
        JPay.getIntance(mActivity).toPay(JPay.PayMode.WXPAY, wxAppUser, new JPayCallBack());
    }

    private void aliPay(Map result) {
        // Concatenating with "" turns a missing "aliPayApp" entry into the string "null" instead
        // of null.
        String alipaySdk = result.get("aliPayApp") + "";
        JPay.getIntance(mActivity).toPay(JPay.PayMode.ALIPAY, alipaySdk, new JPayCallBack());
    }

    class JPayCallBack implements JPay.JPayListener {

        @Override
        public void onPaySuccess() {
            goInvoiceList();
        }

        @Override
        public void onPayError(int error_code, String message) {
            payError(error_code, message);
        }

        @Override
        public void onPayCancel() {
            showToast("取消支付");
            goInvoiceList();
        }
    }

    /**
     * For error code 1, the SDK's own message is shown and the page is left as it is. Any other
     * code shows a generic retry message and reloads the page.
     */
    private void payError(int error_code, String message) {
        if (1 == error_code) {
            showToast(message);
        } else {
            showToast("支付失败,请稍后重试");
            goInvoiceList();
        }
    }

    private void goInvoiceList() {
        // unbind sets mWebView to null, so a payment callback that arrives after the view is gone
        // does nothing instead of throwing.
        if (mWebView != null) {
            mWebView.loadUrl(AppConstants.APP_URL + getArguments().getString("url"));
        }
    }
}
