/*
 * Gson target for the subject and grade option lists offered by the course filter, each kept as
 * plain strings under the keys subjectOptions and gradeOptions; either list is null when its key
 * is absent.
 */
package com.garlanix.tg.parent.ui.mooc.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OnlineCourseFilterOptions {
    @SerializedName("subjectOptions")
    private List<String> mSubjectOptions;
    @SerializedName("gradeOptions")
    private List<String> mGradeOptions;

    public List<String> getGradeOptions() {
        return mGradeOptions;
    }

    public void setGradeOptions(List<String> gradeOptions) {
        mGradeOptions = gradeOptions;
    }

    public List<String> getSubjectOptions() {
        return mSubjectOptions;
    }

    public void setSubjectOptions(List<String> subjectOptions) {
        mSubjectOptions = subjectOptions;
    }
}
