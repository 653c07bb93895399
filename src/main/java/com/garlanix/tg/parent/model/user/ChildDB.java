/*
 * Singleton whose methods all pass the current child straight through to DefaultChildManager,
 * which stores and returns the ChildInfo.
 */
package com.garlanix.tg.parent.model.user;

import com.garlanix.tg.parent.model.fake.FakeDB;
import com.garlanix.tg.parent.ui.child.model.ChildInfo;

/**
 * Description        当前孩子
 */
public class ChildDB {

    private ChildDB() {
    }

    private static ChildDB sInstance;

    public static ChildDB getInstance() {
        if (sInstance == null) {
            // Locks on TAG. TAG is a static final set during class initialisation, which finishes
            // before any outside call to getInstance, so the lock is never null here.
            synchronized (TAG) {
                if (sInstance == null) {
                    sInstance = new ChildDB();
                }
            }
        }
        return sInstance;
    }

    private static final String TAG = ChildDB.class.getSimpleName();

    private static final String DEDAULT_CHILD = "default_child";

    public void setDefaultChild(ChildInfo child) {
        DefaultChildManager.getInstance().saveDefaultChild(child);
    }

    public ChildInfo getDefaultChild() {
        return DefaultChildManager.getInstance().getDefaultChild();
    }

    public Long getDefaultChildId() {
        // Returns -1 when there is no default child or its id is null. Each check calls
        // getDefaultChild again, for up to three lookups.
        return getDefaultChild() != null ? (getDefaultChild().getId() != null ? getDefaultChild().getId() : -1L) : -1L;
    }

    public void clearDefaultChild() {
        DefaultChildManager.getInstance().clearDefaultChild();
    }
}
