/*
 * Single-method callback that is handed a boolean connection flag.
 */
package com.garlanix.tg.im.receiver;

public interface NetChangeListener {
    void onChangeListener(boolean isConnected);
}
