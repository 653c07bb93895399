package com.garlanix.tg.parent.ui.route.model;

import java.util.HashMap;

/**
 * A parsed route link (tgparent://openPage?action=X&...): the host, the action and every query
 * parameter by name.
 */
public class Request {
    private String host;
    private String action;
    /**
     * A name put twice keeps only the last value.
     */
    private final HashMap<String, String> params = new HashMap<>();

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Returns the live map, not a copy. Changes made through it change this request.
     */
    public HashMap<String, String> getParams() {
        return params;
    }

    public void put(String name, String value) {
        params.put(name, value);
    }
}
