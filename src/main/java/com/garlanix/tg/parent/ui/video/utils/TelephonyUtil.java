/*
 * One shared instance registers a single call-state listener on the telephony service and forwards
 * each state to whichever OnTelephoneListener is set when that state arrives. Call
 * initPhoneListener to start and uninitPhoneListener to stop; stopping also drops the listener, so
 * a screen must set it again after a later init. The service is looked up through the application
 * context, so the instance holds no activity.
 */
package com.garlanix.tg.parent.ui.video.utils;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.garlanix.tg.parent.common.base.BaseApplication;

/**
 * Tells one listener when a phone call rings, is answered (off-hook) or ends (idle), so a playing
 * video can pause for the call and resume after it.
 */
public class TelephonyUtil {

    public interface OnTelephoneListener {
        void onRinging();

        void onOffhook();

        void onIdle();
    }

    private static TelephonyUtil instance;
    private OnTelephoneListener listener;
    private PhoneStateListener phoneStateListener;

    public static synchronized TelephonyUtil getInstance() {
        if (instance == null) {
            instance = new TelephonyUtil();
        }
        return instance;
    }

    public void setOnTelephoneListener(OnTelephoneListener listener) {
        this.listener = listener;
    }

    public void initPhoneListener() {
        TelephonyManager tm = telephonyManager();
        // A second call while registered returns here, so repeated init never registers twice.
        if (tm == null || phoneStateListener != null) {
            return;
        }
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String phoneNumber) {
                // The listener is read as each state arrives, so it may be set before or after
                // registering; with none set, the state is dropped.
                if (listener == null) {
                    return;
                }
                switch (state) {
                    case TelephonyManager.CALL_STATE_RINGING:
                        listener.onRinging();
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        listener.onOffhook();
                        break;
                    case TelephonyManager.CALL_STATE_IDLE:
                        listener.onIdle();
                        break;
                }
            }
        };
        tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    public void uninitPhoneListener() {
        TelephonyManager tm = telephonyManager();
        if (tm != null && phoneStateListener != null) {
            // LISTEN_NONE unregisters; both fields are cleared even when the service is missing,
            // so the next init starts fresh.
            tm.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        phoneStateListener = null;
        listener = null;
    }

    private TelephonyManager telephonyManager() {
        return (TelephonyManager) BaseApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
    }
}
