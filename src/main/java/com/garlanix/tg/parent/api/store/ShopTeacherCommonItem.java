/*
 * Holds one teacher's name, subject and avatar for a store page; all three can only be read.
 */
package com.garlanix.tg.parent.api.store;

import java.io.Serializable;

/**
 * 机构老师
 */
public class ShopTeacherCommonItem implements Serializable {

    private String name;
    private String subject;  // 科目
    private String tLogo;  // 头像

    public String getName() {
        return name;
    }

    public String getSubject() {
        return subject;
    }

    public String getTLogo() {
        return tLogo;
    }
}
