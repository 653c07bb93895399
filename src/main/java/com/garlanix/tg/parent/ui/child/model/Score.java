package com.garlanix.tg.parent.ui.child.model;

/**
 * One test result: the subject or test text and the score.
 */
public class Score {

    private String content;
    /**
     * A plain int, so a missing score reads as 0.
     */
    private int score;

    public String getContent() {
        return content;
    }

    public int getScore() {
        return score;
    }
}
