/*
 * Groups reminder child records under one school, identified by an int id and a name, with plain
 * accessors for each field.
 */
package com.garlanix.tg.parent.ui.home.bean;

import java.util.List;

public class AssociationBean {
    private List<AssociationReminderChildrenBean> associationReminderChildrenList;

    private int schoolId;
    private String schoolName;

    /**
     * Returns the stored list as is, which stays null until the setter is called, unlike the
     * lazily filled list in AcademicUpgradeBean.
     */
    public List<AssociationReminderChildrenBean> getAssociationReminderChildrenList() {
        return associationReminderChildrenList;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setAssociationReminderChildrenList(List<AssociationReminderChildrenBean> associationReminderChildrenList) {
        this.associationReminderChildrenList = associationReminderChildrenList;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
