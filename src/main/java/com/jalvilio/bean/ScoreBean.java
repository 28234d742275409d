/*
 * Serializable pair of a subject name and its score.
 */
package com.jalvilio.bean;

import java.io.Serializable;

/**
 * The score of one subject.
 */
public class ScoreBean implements Serializable {
    private String name;
    /**
     * A string, so scores that are not numbers are kept as given.
     */
    private String score;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
