/*
 * Event object carrying a type code plus an optional visibility value, hint text, comment config
 * and content string. Its five constructors each fill a different subset of these.
 */
package com.garlanix.tg.parent.ui.home.model;

import com.garlanix.tg.common.ui.trends.model.CommentConfig;

public class MainEvent {

    /**
     * Public mutable fields with no getters; receivers read and may change them directly.
     */
    public int eventType;
    public int visibility;
    public String hintMsg;
    public CommentConfig commentConfig;
    public String content;

    /**
     * Each constructor sets eventType plus only its own arguments. visibility stays 0 and the
     * object fields stay null when not passed, so receivers rely on eventType to know which ones
     * were supplied.
     */
    public MainEvent(int eventType) {
        this.eventType = eventType;
    }

    public MainEvent(int eventType, int visibility) {
        this.eventType = eventType;
        this.visibility = visibility;
    }

    public MainEvent(int eventType, CommentConfig commentConfig) {
        this.eventType = eventType;
        this.commentConfig = commentConfig;
    }

    public MainEvent(int eventType, int visibility, String hintMsg, CommentConfig commentConfig) {
        this.eventType = eventType;
        this.visibility = visibility;
        this.hintMsg = hintMsg;
        this.commentConfig = commentConfig;
    }

    public MainEvent(int eventType, CommentConfig commentConfig, String content) {
        this.eventType = eventType;
        this.commentConfig = commentConfig;
        this.content = content;
    }
}
