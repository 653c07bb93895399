/*
 * Serializable bean that carries a child id, logo and name through plain getters and setters.
 * Nothing is validated, so logo and name stay null and childId stays 0 until they are set.
 */
package com.garlanix.tg.common.ui.trends.model;

import java.io.Serializable;

@SuppressWarnings("serial")
public class ChildModel implements Serializable {
    private long childId;
    private String logo;
    private String name;

    public long getChildId() {
        return childId;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public void setChildId(long childId) {
        this.childId = childId;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }
}
