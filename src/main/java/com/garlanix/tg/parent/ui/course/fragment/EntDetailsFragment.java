/*
 * Fragment that shows a web page in a CommonWebView and lets that page open ScanSearchEntActivity.
 * netInstance stores a relative URL in the arguments. initEventAndData prefixes it with
 * AppConstants.APP_URL, loads it and registers a bridge object under the name "jsInterface".
 * Script on the page calls checkAllCourse on that object with a JSON string to start the activity.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.config.AppConstants;
import com.garlanix.tg.parent.common.base.fragment.SimpleFragment;
import com.garlanix.tg.parent.common.widget.webview.AndroidToJs;
import com.garlanix.tg.parent.common.widget.webview.CommonWebView;
import com.garlanix.tg.parent.ui.search.activity.ScanSearchEntActivity;

import org.json.JSONObject;

public class EntDetailsFragment extends SimpleFragment {

    @BindView(R.id.common_webview)
    CommonWebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    public void initEventAndData() {
        // Expects the arguments written by netInstance; for example, url "ent/1" loads APP_URL
        // followed directly by "ent/1".
        mWebView.loadUrl(AppConstants.APP_URL + getArguments().getString("url"));
        mWebView.addJavascriptInterface(new EntDetailsAndroidToJs(getActivity()), "jsInterface");
    }

    public static EntDetailsFragment netInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        EntDetailsFragment fragment = new EntDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inner class so that checkAllCourse can reach the fragment's mActivity and startActivity.
     */
    class EntDetailsAndroidToJs extends AndroidToJs {

        public EntDetailsAndroidToJs(Activity mActivity) {
            super(mActivity);
        }

        /**
         * Example: {"eId":12,"ecode":"A7"} yields extras eId=12L and eCode="A7"; the JSON key is
         * lowercase ecode while the extra key is eCode. Malformed JSON or a missing key is caught
         * below, and no activity starts.
         */
        @JavascriptInterface
        public void checkAllCourse(String jsonParam) {
            try {
                JSONObject payParam = new JSONObject(jsonParam);
                Intent intentAllCourse = new Intent();
                intentAllCourse.putExtra("eId", payParam.getLong("eId"));
                intentAllCourse.putExtra("eCode", payParam.getString("ecode"));
                intentAllCourse.setClass(EntDetailsFragment.this.mActivity, ScanSearchEntActivity.class);
                // CLEAR_TOP finishes the activities above an existing ScanSearchEntActivity in the
                // task, so that activity ends up on top.
                intentAllCourse.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                EntDetailsFragment.this.startActivity(intentAllCourse);
            } catch (Exception e) {

            }
        }
    }
}
