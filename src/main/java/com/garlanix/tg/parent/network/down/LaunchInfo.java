/*
 * Mutable holder for a launch target given by package and class name, a thirdContext string and a
 * list of menu items, each with an id, an icon resource id and text.
 */
package com.garlanix.tg.parent.network.down;

import java.util.List;

public class LaunchInfo {
    private String packageName;
    private String className;
    private String thirdContext;
    /**
     * The setter stores the caller's list as given and the getter returns that same reference, so
     * changes to it are seen here.
     */
    private List<MenuItem2> menuItems;

    public String getPackageName() {
        return packageName;
    }


    public List<MenuItem2> getMenuItems() {
        return menuItems;
    }

    public String getThirdContext() {
        return thirdContext;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setMenuItems(List<MenuItem2> menuItems) {
        this.menuItems = menuItems;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setThirdContext(String thirdContext) {
        this.thirdContext = thirdContext;
    }

    /**
     * MenuItem2 is a non-static inner class, so code outside LaunchInfo can only create one
     * through an existing instance, as launchInfo.new MenuItem2().
     */
    public class MenuItem2 {
        private int id;
        private int iconResId;
        private String text;

        public int getIconResId() {
            return iconResId;
        }

        public int getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public void setIconResId(int iconResId) {
            this.iconResId = iconResId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
