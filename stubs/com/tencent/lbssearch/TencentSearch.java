// Stand-in for the Tencent map web-service client (com.tencent.lbssearch, inside tencent-map-vector-sdk):
// there is no map service here, so every search reports failure to its listener on the main thread.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SuggestionParam;

public class TencentSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    public void suggestion(SuggestionParam param, HttpResponseListener listener) {
        fail(listener);
    }

    public void geo2address(Geo2AddressParam param, HttpResponseListener listener) {
        fail(listener);
    }

    private void fail(final HttpResponseListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(-1, "no map service", null);
            }
        });
    }
}
