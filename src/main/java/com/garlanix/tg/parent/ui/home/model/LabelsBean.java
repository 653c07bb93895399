/*
 * Holds one selectable tag: its id and name plus two independent boolean check flags.
 */
package com.garlanix.tg.parent.ui.home.model;

public class LabelsBean {
    private int tagId;
    private String tagName;
    /**
     * isCheck and isCheckTemporary are separate fields, and setting one never changes the other.
     * Both start false.
     */
    private boolean isCheck;
    private boolean isCheckTemporary;

    public int getTagId() {
        return tagId;
    }

    /**
     * The explicit no-arg constructor does nothing, so fields start as 0, null and false.
     */
    public LabelsBean() {
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isCheckTemporary() {
        return isCheckTemporary;
    }

    public void setCheckTemporary(boolean checkTemporary) {
        isCheckTemporary = checkTemporary;
    }
}
