/*
 * Bundles an int result, an int score and an ExamCommitBean, all set by the single constructor.
 */
package com.cynevel.hallo.model.bean;

import java.io.Serializable;

public class StartResultBean implements Serializable {
    private int result;
    private int score;
    /**
     * Serializing this bean succeeds only when this reference is null or points to a serializable
     * object.
     */
    private ExamCommitBean bean;

    public StartResultBean(int result, int score, ExamCommitBean bean) {
        this.result = result;
        this.score = score;
        this.bean = bean;
    }

    public ExamCommitBean getBean() {
        return bean;
    }

    public int getScore() {
        return score;
    }

    /**
     * Reads the result field. getType and setType are the only accessors for it.
     */
    public int getType() {
        return result;
    }

    public void setBean(ExamCommitBean bean) {
        this.bean = bean;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setType(int result) {
        this.result = result;
    }
}
