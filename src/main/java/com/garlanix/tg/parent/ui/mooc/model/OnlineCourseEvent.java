package com.garlanix.tg.parent.ui.mooc.model;

/**
 * 用于在线教育页面之间的通信
 */

public class OnlineCourseEvent {
}
