// Stand-in for Meituan Walle (com.meituan.android.walle.WalleChannelReader), not served here. An APK
// run here carries no channel block, so the given default channel is returned.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {

    public static String getChannel(Context context) {
        // Always null in this stub, so callers get the default; Walle returns the channel written
        // into the APK.
        return null;
    }

    public static String getChannel(Context context, String defaultChannel) {
        String channel = getChannel(context);
        return channel == null ? defaultChannel : channel;
    }
}
