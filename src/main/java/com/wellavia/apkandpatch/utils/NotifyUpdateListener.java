/*
 * Forwards download progress and completion from Download2Service to a DialogActivity held through
 * a WeakReference, so the listener does not keep the activity alive; once it is collected, calls
 * are silently dropped.
 */
package com.wellavia.apkandpatch.utils;

import com.wellavia.apkandpatch.DialogActivity;
import com.wellavia.apkandpatch.server.Download2Service;

import java.lang.ref.WeakReference;

public class NotifyUpdateListener implements Download2Service.NotifyUpdate {
    private WeakReference mWeakReference;

    public NotifyUpdateListener(DialogActivity mActivity){
        mWeakReference=new WeakReference(mActivity);
    }

    @Override
    public void isComplete() {
        // Skips the call when the activity has already been collected.
        if (mWeakReference==null||mWeakReference.get()==null){
            return;
        }
        ((DialogActivity)mWeakReference.get()).isComplete();
    }

    @Override
    public void update(float progress, String speed, String precent) {
        if (mWeakReference==null||mWeakReference.get()==null){
            return;
        }
        ((DialogActivity)mWeakReference.get()).update(progress,speed,precent);
    }
}
