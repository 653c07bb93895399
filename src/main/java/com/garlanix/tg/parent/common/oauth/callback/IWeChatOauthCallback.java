/*
 * Login callback that reports either a cancellation or a received auth code.
 */
package com.garlanix.tg.parent.common.oauth.callback;

public interface IWeChatOauthCallback {

    void cancel();

    void onCodeReceived(String code);

}
