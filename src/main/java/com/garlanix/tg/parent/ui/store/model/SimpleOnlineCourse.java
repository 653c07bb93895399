package com.garlanix.tg.parent.ui.store.model;

import java.io.Serializable;

/**
 * An online course listed by a store, with its price, sell type and the user's subscription.
 */
public class SimpleOnlineCourse implements Serializable {
    /**
     * id is a String here. The primitive fields read 0 when never set, and price is
     * floating-point.
     */
    private String id;
    private String name;
    private double price;
    private int sellTypeFlag;
    private int subscribedStatus;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getSellTypeFlag() {
        return sellTypeFlag;
    }

    public int getSubscribedStatus() {
        return subscribedStatus;
    }
}
