package com.garlanix.tg.parent.ui.member.model;

import java.io.Serializable;

/**
 * 合伙人申请结果 (MyInfoApi.getApplyPartner): the state of the member's partner application.
 */
public class PartnerBean implements Serializable {

    private String id;
    /**
     * Status codes are not interpreted here. Callers decide what each value means.
     */
    private int status;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }
}
