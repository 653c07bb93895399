// Stand-in for the Tencent X5 callback interface (com.tencent.smtt.sdk.ValueCallback), not served.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
