package com.garlanix.tg.parent.ui.mine.model;

/**
 * A contact of the phone's address book: name, number without spaces and the first letter used to
 * sort and group the list.
 */
public class PhoneContact {

    private String name;
    private String number;
    /**
     * Letter used to sort and group the list. The setters store what they are given and change
     * nothing.
     */
    private String firstChar;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getFirstChar() {
        return firstChar;
    }

    public void setFirstChar(String firstChar) {
        this.firstChar = firstChar;
    }
}
