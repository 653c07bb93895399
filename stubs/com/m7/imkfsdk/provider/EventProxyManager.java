// Stand-in for the 7moor customer-service SDK (com.m7.imkfsdk): holds the app's event hook.
package com.m7.imkfsdk.provider;

public class EventProxyManager {

    private static final EventProxyManager INSTANCE = new EventProxyManager();

    private IEventProxyManager eventProxyManager;

    public static EventProxyManager getInstance() {
        return INSTANCE;
    }

    public void setEventProxyManager(IEventProxyManager eventProxyManager) {
        this.eventProxyManager = eventProxyManager;
    }

    public IEventProxyManager getEventProxyManager() {
        return eventProxyManager;
    }
}
