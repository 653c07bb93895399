// Stand-in for the Agricultural Bank of China app-pay launcher (com.example.caller.BankABCCaller;
// not served, a payment service). No bank app exists here: it is reported as not installed, and a
// launch only keeps what was asked for.
package com.example.caller;

import android.app.Activity;

public class BankABCCaller {

    private static String sLastToken;

    public static boolean isBankABCAvaiable(Activity activity) {
        return false;
    }

    public static void startBankABC(Activity activity, String callbackPackage, String callbackClass,
                                    String method, String token) {
        sLastToken = token;
    }

    public static String getLastToken() {
        return sLastToken;
    }
}
