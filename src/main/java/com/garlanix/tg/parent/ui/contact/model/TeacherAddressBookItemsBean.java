/*
 * Serializable holder for one group of teachers. It carries the group's id and name, a count shown
 * in the group header, and the teacher beans shown in that group's nested list.
 */
package com.garlanix.tg.parent.ui.contact.model;

import java.io.Serializable;
import java.util.List;

public class TeacherAddressBookItemsBean implements Serializable {

    private String belongId;
    private String belongName;
    /**
     * count is stored apart from teacherAddressBooks and is never derived from its size, so the
     * header number and the rows shown can differ.
     */
    private int count;
    private List<TeacherAddressBooksBean> teacherAddressBooks;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<TeacherAddressBooksBean> getTeacherAddressBooks() {
        return teacherAddressBooks;
    }

    public void setTeacherAddressBooks(List<TeacherAddressBooksBean> teacherAddressBooks) {
        this.teacherAddressBooks = teacherAddressBooks;
    }

    public String getBelongId() {
        return belongId;
    }

    public void setBelongId(String belongId) {
        this.belongId = belongId;
    }

    public String getBelongName() {
        return belongName;
    }

    public void setBelongName(String belongName) {
        this.belongName = belongName;
    }
}
