/*
 * Holds one student's entry in a homework list. HomeWorkListPresenter returns these inside a page,
 * and HomeWorkDetailListPresenter returns them as a plain list. The fields carry no
 * @SerializedName, unlike the other models here, so any Gson mapping uses the field names
 * themselves as JSON keys, and renaming a field would change the key expected.
 */
package com.garlanix.tg.parent.ui.work.model;

import java.io.Serializable;

/**
 * 学生作业详情item实体类
 */

public class StudentHomeworkItemList implements Serializable {

    private String id;
    private long createdTime;
    /**
     * The three int status fields are plain codes copied from the response; nothing here checks or
     * interprets their values, and each stays 0 when absent.
     */
    private int completionStatus;
    private int approvalCheckStatus;
    private String merchantStudentId;
    private int status;
    private String studentName;
    private String userId;

    /**
     * A nested object that stays null when the response leaves it out.
     */
    private HomeworkModel homeworkModel;

    public int getApprovalCheckStatus() {
        return approvalCheckStatus;
    }

    public int getCompletionStatus() {
        return completionStatus;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public HomeworkModel getHomeworkModel() {
        return homeworkModel;
    }

    public String getId() {
        return id;
    }

    public String getMerchantStudentId() {
        return merchantStudentId;
    }

    public int getStatus() {
        return status;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getUserId() {
        return userId;
    }

    public void setApprovalCheckStatus(int approvalCheckStatus) {
        this.approvalCheckStatus = approvalCheckStatus;
    }

    public void setCompletionStatus(int completionStatus) {
        this.completionStatus = completionStatus;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setHomeworkModel(HomeworkModel homeworkModel) {
        this.homeworkModel = homeworkModel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMerchantStudentId(String merchantStudentId) {
        this.merchantStudentId = merchantStudentId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
