package com.garlanix.tg.parent.ui.mooc.model;

/**
 * 记录视频播放信息事件
 */

public class VideoPlayEvent {
}
