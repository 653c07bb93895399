/*
 * Keeps a Flutter MethodCall together with the MethodChannel.Result that answers it, so the reply
 * can be sent later from another place; both references can be swapped through the setters.
 */
package com.garlanix.tg.parent.flutter;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class FlutterCallHolder {
    private MethodCall call;

    private MethodChannel.Result result;

    public FlutterCallHolder(MethodCall call, MethodChannel.Result result) {
        this.call = call;
        this.result = result;
    }

    public MethodCall getCall() {
        return call;
    }

    public MethodChannel.Result getResult() {
        return result;
    }

    public void setCall(MethodCall call) {
        this.call = call;
    }

    public void setResult(MethodChannel.Result result) {
        this.result = result;
    }
}
