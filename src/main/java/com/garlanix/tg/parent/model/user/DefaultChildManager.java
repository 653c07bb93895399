/*
 * Keeps the child currently shown in the app as one ChildInfo object in CacheManager under a
 * single key. Save, get and clear all go through that key, and the singleton holds no state of its
 * own.
 */
package com.garlanix.tg.parent.model.user;

import com.garlanix.tg.parent.storage.CacheManager;
import com.garlanix.tg.parent.ui.child.model.ChildInfo;

public class DefaultChildManager {

    private static final String DEFAULT_CHILD_KEY = "default_child";
    private static final String LOCK = "a";

    private static DefaultChildManager instance;

    private DefaultChildManager() {

    }

    /**
     * Creates the single instance lazily; the lock is taken only while instance is still null.
     */
    public static DefaultChildManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new DefaultChildManager();
                }
            }
        }
        return instance;
    }

    public void clearDefaultChild() {
        CacheManager.getInstance().remove(DEFAULT_CHILD_KEY);
    }

    /**
     * 获取当前显示的孩子的信息
     */
    public ChildInfo getDefaultChild() {
        return CacheManager.getInstance().getObject(DEFAULT_CHILD_KEY, ChildInfo.class);
    }

    public Long getDefaultChildId() {
        // Returns -1 both when no child is saved and when the saved child has a null id. Each
        // getDefaultChild call reads the cache again, up to three times here.
        return getDefaultChild() != null ? (getDefaultChild().getId() != null ? getDefaultChild().getId() : -1) : -1;
    }

    public void saveDefaultChild(ChildInfo childInfo) {
        CacheManager.getInstance().putObject(DEFAULT_CHILD_KEY, childInfo);
    }

}
