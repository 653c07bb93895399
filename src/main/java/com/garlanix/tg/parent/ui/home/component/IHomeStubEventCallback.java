/*
 * Exposes slide-to-top visibility, location switching, collapsing and a collapse state query.
 */
package com.garlanix.tg.parent.ui.home.component;

public interface IHomeStubEventCallback {

    void slideTop(boolean visible);

    void switchLocation();

    void collapse();

    boolean isCollapse();
}
