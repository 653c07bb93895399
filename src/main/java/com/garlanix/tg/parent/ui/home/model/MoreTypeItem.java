package com.garlanix.tg.parent.ui.home.model;

/**
 * One cell of the care-type grid: its icon resource and its name.
 */
public class MoreTypeItem {

    /**
     * Both fields are final, so an item never changes after it is built.
     */
    private final int itemId;
    private final String itemName;

    public MoreTypeItem(int itemId, String itemName) {
        this.itemId = itemId;
        this.itemName = itemName;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }
}
