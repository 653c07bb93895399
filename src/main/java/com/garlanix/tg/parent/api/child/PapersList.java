/*
 * Serializable ID-document type: an int id, a name, and three int flags for whether children,
 * institutions or parents may use it; no flag values are defined here.
 */
package com.garlanix.tg.parent.api.child;

import java.io.Serializable;

/**
 * 证件类型
 */
public class PapersList implements Serializable {

    private int id;
    private String name;
    private int ischild;  // 孩子可用
    private int isent;  // 机构可用
    private int isuser;  // 家长可用

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIschild() {
        return ischild;
    }

    public int getIsent() {
        return isent;
    }

    public int getIsuser() {
        return isuser;
    }
}
