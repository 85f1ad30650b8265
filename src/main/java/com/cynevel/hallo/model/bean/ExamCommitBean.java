/*
 * Wraps one EltionResultBean in a BaseBean subclass, and both classes implement Serializable, so
 * Java serialization writes these fields. No serialVersionUID is declared, so the JVM computes one
 * from the class shape, and changing the fields makes previously serialized forms unreadable.
 */
package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

import java.io.Serializable;

public class ExamCommitBean extends BaseBean implements Serializable {

    private EltionResultBean eltionResult;

    public EltionResultBean getEltionResult() {
        return eltionResult;
    }

    public void setEltionResult(EltionResultBean eltionResult) {
        this.eltionResult = eltionResult;
    }

    /**
     * Static nested and Serializable on its own, because serializing the outer object reaches it
     * through eltionResult.
     */
    public static class EltionResultBean implements Serializable{

        /**
         * Kept as a String; no date parsing happens here.
         */
        private String createTime;
        private String head;
        /**
         * scoreMin and scoreMax are stored separately, and nothing here checks that scoreMin is
         * not above scoreMax.
         */
        private int scoreMin;
        private String content;
        private int scoreMax;
        private int paperId;
        private String level;
        private int id;

        public String getCreateTime() {
            return createTime;
        }

        public String getHead() {
            return head;
        }

        public int getScoreMin() {
            return scoreMin;
        }

        public String getContent() {
            return content;
        }

        public int getScoreMax() {
            return scoreMax;
        }

        public int getPaperId() {
            return paperId;
        }

        public String getLevel() {
            return level;
        }

        public int getId() {
            return id;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setScoreMin(int scoreMin) {
            this.scoreMin = scoreMin;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setScoreMax(int scoreMax) {
            this.scoreMax = scoreMax;
        }

        public void setPaperId(int paperId) {
            this.paperId = paperId;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
