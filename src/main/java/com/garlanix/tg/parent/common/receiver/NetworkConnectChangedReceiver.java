/*
 * Relays connectivity changes to a NetChangeListener: the receiver ignores every action but
 * CONNECTIVITY_ACTION and reports the current state read from NetworkUtils.
 */
package com.garlanix.tg.parent.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.garlanix.tg.im.receiver.NetChangeListener;
import com.garlanix.tg.parent.common.utils.NetworkUtils;

/**
 * Tells the listener whether the network is connected each time connectivity changes.
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    private final NetChangeListener listener;

    public NetworkConnectChangedReceiver(NetChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && listener != null) {
            // The state is queried afresh rather than taken from the intent extras, and the
            // listener gets true when connected and false otherwise.
            listener.onChangeListener(NetworkUtils.isConnected());
        }
    }
}
