package com.garlanix.tg.parent.utils;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.garlanix.tg.parent.common.utils.ActivityStackUtils;
import com.garlanix.tg.parent.common.utils.BuryingPointUtils;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.storage.AppSettings;

import java.util.HashMap;

/**
 * Sends one tracking message (a log line or a button visit) to the burying-point endpoint,
 * tied to the lifecycle of the activity on top of the stack.
 */
public class BuryPointSender {

    private final String message;

    private BuryPointSender(String message) {
        this.message = message;
    }

    /** Uploads the message; withUser adds the logged-in user's id. */
    public void upload(boolean withUser) {
        HashMap<String, Object> map = new HashMap<>();
        // A null message is sent as an empty string.
        map.put("message", message == null ? "" : message);
        // userId is added only when it is asked for and a user is logged in; otherwise the message
        // goes without it.
        if (withUser && UserLoginManager.getInstance().isLoggedIn()) {
            map.put("userId", UserLoginManager.getInstance().getUserId());
        }
        post(map);
    }

    /** Uploads only once the user accepted the licence (or when forced). */
    public void uploadIfEnabled(boolean withUser, boolean force) {
        // force skips the licence check.
        if (force || AppSettings.isUserLicenseAccepted()) {
            upload(withUser);
        }
    }

    /** Reports a click on the button (or mini program entry) with the given id. */
    public void sendButtonVisit(String id) {
        // A button visit never checks the licence setting and never adds the user.
        HashMap<String, Object> map = new HashMap<>();
        map.put("message", message == null ? "" : message);
        map.put("buttonId", id);
        post(map);
    }

    private static void post(HashMap<String, Object> map) {
        Activity top = ActivityStackUtils.getTopActivity();
        Log.d("BuryPointSender", String.valueOf(map));
        // The top activity is passed as lifecycle owner only when it is one; otherwise null is
        // passed.
        BuryingPointUtils.INSTANCE.postBuryingPoint(top instanceof LifecycleOwner ? (LifecycleOwner) top : null, map);
    }

    public static class BuryPointBuilder {
        private final String message;

        public BuryPointBuilder(String message) {
            this.message = message;
        }

        public BuryPointSender build() {
            return new BuryPointSender(message);
        }
    }
}
