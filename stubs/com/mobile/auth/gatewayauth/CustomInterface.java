// Stand-in for Aliyun one-tap login (com.mobile.auth.gatewayauth.CustomInterface), not published to
// Maven: click handler of a view added to the auth page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
