/*
 * A Serializable bean for tutor details. It holds integer lists for interest courses, recruited
 * grades and training types, a ServicePriceBean price, and string tags. Getters return the stored
 * references directly, so editing a returned list changes the bean. Nothing here creates the lists
 * or checks their integers against any enum.
 */
package com.garlanix.tg.parent.ui.teacher.model;

import java.io.Serializable;
import java.util.List;

public class HomeTutorBean implements Serializable {

    /**
     * Each list stays null until its setter runs, so callers should check for null before
     * iterating.
     */
    private List<Integer> interestTypeCourseList;
    private List<Integer> recruitGradeList;
    /**
     * The price bean is null until set. ServicePriceBean.getPrice() then yields a double, unlike
     * the String price in FamilyTeacherSalary.
     */
    private ServicePriceBean servicePrice;
    private List<String> tags;
    private List<Integer> trainTypeList;

    public List<Integer> getInterestTypeCourseList() {
        return interestTypeCourseList;
    }

    public List<Integer> getRecruitGradeList() {
        return recruitGradeList;
    }

    public ServicePriceBean getServicePrice() {
        return servicePrice;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<Integer> getTrainTypeList() {
        return trainTypeList;
    }

    public void setInterestTypeCourseList(List<Integer> interestTypeCourseList) {
        this.interestTypeCourseList = interestTypeCourseList;
    }

    public void setRecruitGradeList(List<Integer> recruitGradeList) {
        this.recruitGradeList = recruitGradeList;
    }

    public void setServicePrice(ServicePriceBean servicePrice) {
        this.servicePrice = servicePrice;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTrainTypeList(List<Integer> trainTypeList) {
        this.trainTypeList = trainTypeList;
    }
}
