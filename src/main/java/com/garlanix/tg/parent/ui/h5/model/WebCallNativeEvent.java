/*
 * Pairs an integer event type with an optional JSON parameter string; the one-argument constructor
 * leaves paramsJson null.
 */
package com.garlanix.tg.parent.ui.h5.model;

public class WebCallNativeEvent {

    public int eventType;

    public String paramsJson;


    public WebCallNativeEvent(int eventType) {
        this.eventType = eventType;
    }

    public WebCallNativeEvent(int eventType, String params) {
        this.eventType = eventType;
        this.paramsJson = params;
    }

}
