/*
 * Maps the nested "homeTutor" JSON object of a teacher: a "servicePrice" object read into
 * FamilyTeacherSalary, and a list of tag strings. Either field is null when its key is absent.
 */
package com.garlanix.tg.parent.ui.teacher.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FamilyTeacherProperty {

    @SerializedName("servicePrice")
    private FamilyTeacherSalary mSalary;

    @SerializedName("tags")
    private List<String> mTagList;

    public FamilyTeacherSalary getSalary() {
        return mSalary;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this object.
     */
    public List<String> getTagList() {
        return mTagList;
    }

    public void setSalary(FamilyTeacherSalary salary) {
        mSalary = salary;
    }

    public void setTagList(List<String> tagList) {
        mTagList = tagList;
    }
}
