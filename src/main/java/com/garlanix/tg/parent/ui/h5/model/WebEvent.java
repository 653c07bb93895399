/*
 * Carries an event type, a status and an order id; each constructor sets only its own arguments,
 * so the other fields stay 0 or null.
 */
package com.garlanix.tg.parent.ui.h5.model;

public class WebEvent {

    public int eventType;

    public String status;

    public String successOrderId;


    public WebEvent(int eventType) {
        this.eventType = eventType;
    }

    public WebEvent(String status) {
        this.status = status;
    }

    public WebEvent(int eventType, String successOrderId) {
        this.eventType = eventType;
        this.successOrderId = successOrderId;
    }
}
