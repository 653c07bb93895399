/*
 * Holds a single checked flag that starts false and changes only through setCheck.
 */
package com.garlanix.tg.parent.ui.course_in_progress.bean;

public class RvMultiBean {


    private boolean isCheck ;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
