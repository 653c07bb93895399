/*
 * Wraps a BankABCPayBean under the key abcpay, so Gson can parse a reply whose payment fields sit
 * in that nested object.
 */
package com.garlanix.tg.parent.ui.course.bean;

public class BankABCPayRequestBean {
    private BankABCPayBean abcpay;

    public BankABCPayBean getAbcpay() {
        return abcpay;
    }

    public void setAbcpay(BankABCPayBean abcpay) {
        this.abcpay = abcpay;
    }
}
