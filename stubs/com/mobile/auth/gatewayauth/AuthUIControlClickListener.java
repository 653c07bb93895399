// Stand-in for Aliyun one-tap login (com.mobile.auth.gatewayauth.AuthUIControlClickListener), not
// published to Maven: told of clicks on the auth page's own controls, by code.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonObj);
}
