// Stand-in for the Alipay app-pay SDK (com.alipay.sdk.app.PayTask; not served, a payment service).
// No Alipay app or service exists here: every payment answers resultStatus 4000 (failed), so
// nothing is ever paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "未安装支付宝");
        return result;
    }
}
