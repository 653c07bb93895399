/*
 * Carries one care type's service description, readable only through getDescribe.
 */
package com.garlanix.tg.parent.api.home;

import java.io.Serializable;

/**
 * 托管类型
 */
public class CareTypeList implements Serializable {

    private String describe;  // 服务内容介绍

    public String getDescribe() {
        return describe;
    }
}
