/*
 * Serializable top-level result of the contact list request, holding the teacher groups. The list
 * may be null, which ContactListFragment treats the same as an empty list.
 */
package com.garlanix.tg.parent.ui.contact.model;

import java.io.Serializable;
import java.util.List;

public class ContactListBean implements Serializable {
    private List<TeacherAddressBookItemsBean> teacherAddressBookItems;

    public List<TeacherAddressBookItemsBean> getTeacherAddressBookItems() {
        return teacherAddressBookItems;
    }

    public void setTeacherAddressBookItems(List<TeacherAddressBookItemsBean> teacherAddressBookItems) {
        this.teacherAddressBookItems = teacherAddressBookItems;
    }
}
