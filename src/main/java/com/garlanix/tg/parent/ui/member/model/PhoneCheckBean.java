/*
 * Carries a single linkTicket string, which stays null until it is set.
 */
package com.garlanix.tg.parent.ui.member.model;

//隐私电话推荐linkticket
public class PhoneCheckBean {
    private String linkTicket;
    public String getLinkTicket() {
        return linkTicket;
    }
    public void setLinkTicket(String linkTicket) {
        this.linkTicket = linkTicket;
    }
}
