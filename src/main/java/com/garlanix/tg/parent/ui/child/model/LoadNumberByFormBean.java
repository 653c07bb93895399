package com.garlanix.tg.parent.ui.child.model;

/**
 * The school's student number that matches the form (school, grade, name, class); it is sent to
 * the binding request.
 */
public class LoadNumberByFormBean {

    /**
     * Kept as text, so any leading zeros stay as sent.
     */
    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
