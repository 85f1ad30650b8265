/*
 * Carries three int values, type, paperId and score, which the only constructor sets together and
 * the setters can change later. toString prints all three.
 */
package com.cynevel.hallo.model.bean;

import java.io.Serializable;

public class SoulTestCommitBean implements Serializable {
    private  int type;
    private  int paperId;
    private  int score;

    public SoulTestCommitBean(int type, int paperId, int score) {
        this.type = type;
        this.paperId = paperId;
        this.score = score;
    }

    public int getPaperId() {
        return paperId;
    }

    public int getScore() {
        return score;
    }

    public int getType() {
        return type;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // For type 1, paperId 7 and score 30, this builds SoulTestCommitBean{type=1, paperId=7,
        // score=30}.
        return "SoulTestCommitBean{" +
                "type=" + type +
                ", paperId=" + paperId +
                ", score=" + score +
                '}';
    }
}
