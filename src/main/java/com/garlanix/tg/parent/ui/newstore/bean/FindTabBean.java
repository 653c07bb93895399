/*
 * Holds a single task id string; setTaskId stores it and getTaskId returns it unchanged.
 */
package com.garlanix.tg.parent.ui.newstore.bean;


/**
 * 积分签到任务：回到发现页并按任务 id 查询任务信息的事件
 */
public class FindTabBean {
    private String taskId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
