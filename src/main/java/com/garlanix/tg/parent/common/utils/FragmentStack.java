package com.garlanix.tg.parent.common.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Shows fragments of one activity in one container: the first one as the page itself, each later
 * one over it on the back stack.
 */
public class FragmentStack {

    private final FragmentManager mFragmentManager;
    private final int mContainerId;

    public FragmentStack(FragmentActivity activity, int containerId) {
        mFragmentManager = activity.getSupportFragmentManager();
        mContainerId = containerId;
    }

    public void addFragment(Fragment fragment, String tag) {
        // The first fragment is left off the back stack, so pressing back never leaves the
        // container empty.
        boolean first = mFragmentManager.findFragmentById(mContainerId) == null;
        androidx.fragment.app.FragmentTransaction transaction =
                mFragmentManager.beginTransaction().add(mContainerId, fragment, tag);
        if (!first) {
            transaction.addToBackStack(tag);
        }
        // Allowing state loss lets this run after the state is saved, but then the change is not
        // restored.
        transaction.commitAllowingStateLoss();
    }
}
