package com.garlanix.tg.parent.ui.child.circle.model;

/**
 * One monitor (camera) the user can pick to watch: its id and name.
 */
public class MonitorBean {

    /**
     * The id is a String, so compare ids with equals, not ==.
     */
    private String id;
    private String name;

    public MonitorBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
