package com.garlanix.tg.parent.ui.home.bean;

/**
 * One student of a semester's upgrade log (UpgradeLogBean): the child and the grade and class the
 * child moved to.
 */
public class RvChildListBean {

    /**
     * None of the three fields has a setter; each stays null unless the data supplies it.
     */
    private String childName;
    private String grade;
    private String className;

    public String getChildName() {
        return childName;
    }

    public String getGrade() {
        return grade;
    }

    public String getClassName() {
        return className;
    }
}
