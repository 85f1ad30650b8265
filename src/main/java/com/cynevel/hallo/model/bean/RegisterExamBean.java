/*
 * Carries a paper: PaperDetailedVoBean holds paperCount, paperId and a list of SubjectVoListBean
 * items. Each item has its text, an id and a list of AnswerListBean choices with an id, text,
 * score and selection flag. Every level implements Serializable so the whole tree can pass through
 * Java serialization. The only behaviour beyond accessors is AnswerListBean.toString.
 */
package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this object also serializes each object it references, so the nested types must stay
 * Serializable; a non-serializable member would make writeObject throw NotSerializableException.
 */
public class RegisterExamBean extends BaseBean implements Serializable {

    private PaperDetailedVoBean paperDetailedVo;

    public PaperDetailedVoBean getPaperDetailedVo() {
        return paperDetailedVo;
    }

    public void setPaperDetailedVo(PaperDetailedVoBean paperDetailedVo) {
        this.paperDetailedVo = paperDetailedVo;
    }

    public static class PaperDetailedVoBean implements Serializable {

        /**
         * paperCount is stored on its own and is not derived from the size of subjectVoList.
         */
        private int paperCount;
        private int paperId;
        private List<SubjectVoListBean> subjectVoList;

        public int getPaperCount() {
            return paperCount;
        }

        public void setPaperCount(int paperCount) {
            this.paperCount = paperCount;
        }

        public int getPaperId() {
            return paperId;
        }

        public void setPaperId(int paperId) {
            this.paperId = paperId;
        }

        public List<SubjectVoListBean> getSubjectVoList() {
            return subjectVoList;
        }

        public void setSubjectVoList(List<SubjectVoListBean> subjectVoList) {
            this.subjectVoList = subjectVoList;
        }

        public static class SubjectVoListBean implements Serializable {

            private String subject;
            private int subjectId;
            private List<AnswerListBean> answerList;

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public int getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }

            public List<AnswerListBean> getAnswerList() {
                return answerList;
            }

            public void setAnswerList(List<AnswerListBean> answerList) {
                this.answerList = answerList;
            }

            /**
             * None of these classes declares a serialVersionUID, so the JVM derives one from each
             * class's members; adding or removing a field changes it, and data serialized earlier
             * then fails to read back.
             */
            public static class AnswerListBean implements Serializable {
                /**
                 * Has no access modifier, so other classes in this package can read and write it
                 * directly without setSelect; it defaults to false, and its accessors follow the
                 * boolean-property form that drops the "is" prefix.
                 */
                boolean isSelect;

                public boolean isSelect() {
                    return isSelect;
                }

                public void setSelect(boolean select) {
                    isSelect = select;
                }

                private String answer;
                private int answerId;
                /**
                 * A plain int; any totalling of chosen answers happens outside this class.
                 */
                private int answerScore;

                public String getAnswer() {
                    return answer;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }

                public int getAnswerId() {
                    return answerId;
                }

                public void setAnswerId(int answerId) {
                    this.answerId = answerId;
                }

                public int getAnswerScore() {
                    return answerScore;
                }

                public void setAnswerScore(int answerScore) {
                    this.answerScore = answerScore;
                }

                /**
                 * Lists isSelect, answerId, answer in single quotes and answerScore, in that
                 * order: with true, 3, "Yes" and 2 it prints AnswerListBean{isSelect=true,
                 * answerId=3, answer='Yes', answerScore=2}, and a null answer prints
                 * answer='null'.
                 */
                @Override
                public String toString() {
                    return "AnswerListBean{" +
                            "isSelect=" + isSelect +
                            ", answerId=" + answerId +
                            ", answer='" + answer + '\'' +
                            ", answerScore=" + answerScore +
                            '}';
                }
            }
        }
    }
}
