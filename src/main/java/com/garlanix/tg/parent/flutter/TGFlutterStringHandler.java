/*
 * Adapts a Kotlin one-argument function so that each message it receives is passed as a string to
 * TGFlutterActivity.handleNativeMessage.
 */
package com.garlanix.tg.parent.flutter;

import kotlin.jvm.functions.Function1;

public final class TGFlutterStringHandler implements Function1 {
    public final TGFlutterActivity activity;

    public TGFlutterStringHandler(TGFlutterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object message) {
        // A non-String message makes this cast throw ClassCastException; the function always
        // returns null.
        activity.handleNativeMessage((String) message);
        return null;
    }
}
