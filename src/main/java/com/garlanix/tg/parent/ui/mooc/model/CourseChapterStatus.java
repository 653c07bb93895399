package com.garlanix.tg.parent.ui.mooc.model;

/**
 * 课件状态
 */

public class CourseChapterStatus {
    //课件初始化
    public static final String INIT = "INIT";
    //准备直播
    public static final String READY = "READY";
    //直播中
    public static final String LIVE = "LIVE";
    //直播录制回放
    public static final String LIVE_REPLAY = "LIVE_REPLAY";
    //直播非录制回放
    public static final String HLS_REPLAY = "HLS_REPLAY";
    //直播屏蔽
    public static final String AUDIT_FAULT = "AUDIT_FAULT";
    //点播回放
    public static final String REPLAY = "REPLAY";
    //直播关闭
    public static final String CLOSE = "CLOSE";
}
