/*
 * Handler base that holds its activity only through a WeakReference, so queued messages do not
 * keep the activity reachable.
 */
package com.garlanix.tg.parent.common.base.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class WeakHandler<T extends Activity> extends Handler {

    private WeakReference<T> mWeakReferenceActivity;

    {
        mWeakReferenceActivity = null;
    }

    public WeakHandler(T t) {
        this.mWeakReferenceActivity = new WeakReference<>(t);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // get returns null once the activity has been collected, so subclasses must accept a null
        // activity.
        handleMessage(msg, mWeakReferenceActivity.get());
    }

    public abstract void handleMessage(Message msg, T activity);
}
