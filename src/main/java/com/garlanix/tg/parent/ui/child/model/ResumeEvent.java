/*
 * Empty event type with no data, so only its type carries meaning.
 */
package com.garlanix.tg.parent.ui.child.model;

public class ResumeEvent {
    public ResumeEvent() {
    }
}
