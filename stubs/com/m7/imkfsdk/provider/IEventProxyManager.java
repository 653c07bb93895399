// Stand-in for the 7moor customer-service SDK (com.m7.imkfsdk): the app's hook for the chat's
// "call customer service" action.
package com.m7.imkfsdk.provider;

import android.app.Activity;

public interface IEventProxyManager {
    /** Returns true when the app handled the call itself. */
    boolean callCustomerPhone(Activity activity);
}
