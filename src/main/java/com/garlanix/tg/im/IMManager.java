/*
 * Singleton that wires the Tencent IM SDK and TUIKit to the app. init registers SDK listeners that
 * clear loggedIn on a forced offline or an expired signature, and that pass new messages to the
 * notification provider. login and logout keep the loggedIn and stopped flags in step with the SDK
 * and the cached profiles. The listeners and the provider are plain fields read inside the SDK
 * callbacks and each is checked for null, so the app may set them before or after init.
 */
package com.garlanix.tg.im;

import android.content.Context;

import com.garlanix.tg.im.provider.IChatHolderProvider;
import com.garlanix.tg.im.provider.INotificationProvider;
import com.garlanix.tg.im.provider.impl.ChatHolderManager;
import com.garlanix.tg.im.provider.impl.UserProfileManager;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.qcloud.uikit.TUIKit;

/**
 * Entry point of the IM module: starts the IM SDK and its UI kit, logs the user in and out, and
 * hands new messages to the notification provider and routes (tgcommon:// urls) to the app.
 */
public class IMManager {
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile IMManager instance;

    private INotificationProvider notificationProvider;
    private OnRouteListener routeListener;
    private OnUserStateChangeListener userStateChangeListener;
    private long offlinePushAppKey;
    private long offlinePushAppId;
    /**
     * True only after a successful login; logout, a failed login, a forced offline and an expired
     * signature each set it false.
     */
    private boolean loggedIn;
    /**
     * Follows the last login result: true only when it failed with code 6012, false after a
     * success or any other error; logout leaves it as it was.
     */
    private boolean stopped;

    public interface OnRouteListener {
        void onRoute(String route);
    }

    public interface OnUserStateChangeListener {
        void onForceOffline();

        void onUserSigExpired();
    }

    public static IMManager getInstance() {
        // The outer check avoids locking once the instance exists; the inner one keeps two threads
        // that both saw null from creating two instances.
        if (instance == null) {
            synchronized (IMManager.class) {
                if (instance == null) {
                    instance = new IMManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context, int sdkAppId) {
        TUIKit.init(context, sdkAppId);
        // Both events clear loggedIn before calling the app's listener, so isLoggedIn already
        // reads false inside that handler.
        TIMManager.getInstance().setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                loggedIn = false;
                if (userStateChangeListener != null) {
                    userStateChangeListener.onForceOffline();
                }
            }

            @Override
            public void onUserSigExpired() {
                loggedIn = false;
                if (userStateChangeListener != null) {
                    userStateChangeListener.onUserSigExpired();
                }
            }
        });
        TIMManager.getInstance().addMessageListener(msgs -> {
            if (notificationProvider != null) {
                notificationProvider.onNewMessages(msgs);
            }
            // Returning false tells the SDK the messages were not consumed, so later message
            // listeners still receive them.
            return false;
        });
    }

    /**
     * Logs in to the IM service with the signature the backend issued. A login the service cannot
     * be reached for marks the IM as stopped until a later login succeeds.
     */
    public void login(String identifier, String userSig, final TIMCallBack callBack) {
        // The caller's callback may be null, and it runs only after the flags have been updated.
        TIMManager.getInstance().login(identifier, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                loggedIn = false;
                stopped = code == 6012;
                if (callBack != null) {
                    callBack.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                loggedIn = true;
                stopped = false;
                // The friend list sync is started before the caller's onSuccess runs.
                UserProfileManager.getInstance().syncFriendList();
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        });
    }

    public void logout() {
        // Local state is cleared first; the SDK logout gets a null callback, so its result is not
        // reported.
        loggedIn = false;
        UserProfileManager.getInstance().clearProfiles();
        TIMManager.getInstance().logout(null);
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isStopped() {
        return stopped;
    }

    /** The logged-in IM identifier, "" when logged out. */
    public String getUserId() {
        return TIMManager.getInstance().getLoginUser();
    }

    public void setOfflinePushAppKey(long appKey) {
        offlinePushAppKey = appKey;
    }

    public void setOfflinePushAppId(long appId) {
        offlinePushAppId = appId;
    }

    public void setOnRouteListener(OnRouteListener listener) {
        routeListener = listener;
    }

    public void setOnUserStateChangeListener(OnUserStateChangeListener listener) {
        userStateChangeListener = listener;
    }

    public void setNotificationProvider(INotificationProvider provider) {
        notificationProvider = provider;
    }

    public INotificationProvider getNotificationProvider() {
        return notificationProvider;
    }

    public void setChatHolderProvider(IChatHolderProvider provider) {
        ChatHolderManager.getInstance().setProvider(provider);
    }

    /** Opens a tgcommon:// url (a chat notice, a card) through the app's route listener. */
    public void openUrl(String url) {
        // A null url or a missing listener drops the request silently.
        if (routeListener != null && url != null) {
            routeListener.onRoute(url);
        }
    }
}
