package com.garlanix.tg.parent.ui.video.bean;

/**
 * Posted on EventBus when a video is liked (num 1) or unliked (num -1), so lists showing the same
 * video can update its like state and count.
 */
public class LikeEvent {
    private int id;
    /**
     * The amount to add to the like count: 1 for a like, -1 for an unlike.
     */
    private int num;

    public LikeEvent(int id, int num) {
        this.id = id;
        this.num = num;
    }

    public int getId() {
        return id;
    }

    public int getNum() {
        return num;
    }
}
