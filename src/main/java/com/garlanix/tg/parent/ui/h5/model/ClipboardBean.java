/*
 * Holds one piece of copied text as a plain mutable string, with no checks on what is stored.
 */
package com.garlanix.tg.parent.ui.h5.model;

public class ClipboardBean {

    private String copiedString;

    public String getCopiedString() {
        return copiedString;
    }

    public void setCopiedString(String copiedString) {
        this.copiedString = copiedString;
    }
}
