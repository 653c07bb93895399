/*
 * Carries an id, a number and an update flag as one value; the two-argument constructor leaves
 * isUpdate false, and the no-argument one leaves every field at 0 or false.
 */
package com.garlanix.tg.parent.ui.video.bean;

public class CommentEvent {
    private int id;
    private int num;
    private boolean isUpdate;

    public CommentEvent() {
    }

    public int getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Writes the isUpdate field.
     */
    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public CommentEvent(int id, int num) {

        this.id = id;
        this.num = num;
    }

    public CommentEvent(int id, int num, boolean isUpdate) {
        this.id = id;
        this.num = num;
        this.isUpdate = isUpdate;
    }
}
