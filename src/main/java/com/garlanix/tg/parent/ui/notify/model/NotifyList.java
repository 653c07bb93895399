/*
 * Serializable row of the notify settings list. It holds an alert flag, a business type that names
 * the row to the server and to PushType, and the title and tips shown in the row.
 */
package com.garlanix.tg.parent.ui.notify.model;

import java.io.Serializable;

public class NotifyList implements Serializable {

    /**
     * 0 means off. The adapter, the toggle and the preference sync read any nonzero value as on,
     * while the fragment writes only 0 or 1.
     */
    private int alert;
    private int buzzType;
    private String tips;
    private String title;

    public int getAlert() {
        return alert;
    }

    public int getBuzzType() {
        return buzzType;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public void setAlert(int alert) {
        this.alert = alert;
    }

    public void setBuzzType(int buzzType) {
        this.buzzType = buzzType;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "NotifyList{" +
                "alert=" + alert +
                ", buzzType=" + buzzType +
                ", tips='" + tips + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
