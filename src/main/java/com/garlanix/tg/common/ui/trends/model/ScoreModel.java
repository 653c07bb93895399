package com.garlanix.tg.common.ui.trends.model;

import java.io.Serializable;

/**
 * A test score of a trend: the subject (catalog id, see SubjectType) and the score.
 */
@SuppressWarnings("serial")
public class ScoreModel implements Serializable {

    private int catalogId;
    /**
     * A double, so a score can have a fraction.
     */
    private double score;

    public int getCatalogId() {
        return catalogId;
    }

    public double getScore() {
        return score;
    }
}
