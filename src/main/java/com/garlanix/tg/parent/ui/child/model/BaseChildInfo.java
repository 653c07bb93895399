/*
 * Abstract base class that makes each subclass supply a child's name and id as strings.
 */
package com.garlanix.tg.parent.ui.child.model;

public abstract class BaseChildInfo {
    public abstract String getChildName();

    public abstract String getChildId();
}
