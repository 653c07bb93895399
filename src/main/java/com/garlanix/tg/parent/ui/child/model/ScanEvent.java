/*
 * Event that carries a single message string, set in the constructor and read directly from the
 * public field.
 */
package com.garlanix.tg.parent.ui.child.model;

public class ScanEvent {
    public String message;

    public ScanEvent(String message) {
        this.message = message;
    }

}
