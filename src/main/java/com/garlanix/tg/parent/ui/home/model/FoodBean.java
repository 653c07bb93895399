package com.garlanix.tg.parent.ui.home.model;

/**
 * One meal row of the meal selector: its name, whether the user picked it, and whether the
 * institution offers it (offered unless set otherwise).
 */
public class FoodBean {

    private String type;
    private boolean selected;
    /**
     * Starts true; the constructor does not take it, so only setEnable can turn it off.
     */
    private boolean enable = true;

    /**
     * enable is not a parameter here; each new row starts enabled.
     */
    public FoodBean(String type, boolean selected) {
        this.type = type;
        this.selected = selected;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
