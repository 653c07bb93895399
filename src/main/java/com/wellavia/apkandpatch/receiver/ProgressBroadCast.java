package com.wellavia.apkandpatch.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the download notification's broadcast ("com.garlanix.progress.broadcast") and tells the
 * registered downloads to stop: "delete" true when the user cancelled the download.
 */
public class ProgressBroadCast extends BroadcastReceiver {

    public interface ChangeNotifcationState {
        void delete(boolean flag);
    }

    /**
     * Listeners are held until clearList is called.
     */
    private final List<ChangeNotifcationState> mStates = new ArrayList<>();

    public void addChangeNotifcationState(ChangeNotifcationState state) {
        // Null listeners are ignored, and a listener already present is not added twice.
        if (state != null && !mStates.contains(state)) {
            mStates.add(state);
        }
    }

    public void clearList() {
        mStates.clear();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without a "delete" extra counts as a cancel.
        boolean delete = intent.getBooleanExtra("delete", true);
        // Iterates over a copy, so a listener may add or clear listeners during the call without a
        // ConcurrentModificationException.
        for (ChangeNotifcationState state : new ArrayList<>(mStates)) {
            state.delete(delete);
        }
    }
}
