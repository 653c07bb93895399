// Stand-in for Tencent XG/TPNS push (com.tencent.android.tpush), not served here: registration result.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    private String token;

    public String getToken() {
        // Always null here; the SDK gives the device token.
        return token;
    }
}
