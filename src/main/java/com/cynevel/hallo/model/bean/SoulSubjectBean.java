/*
 * Holds one question paper as a three-level tree: a PaperDetailedVoBean inside this bean, a list
 * of SubjectVoListBean entries inside that, and a list of AnswerListBean entries inside each
 * subject. The classes carry no logic. Every getter hands back the stored reference and every
 * setter replaces it, so a caller editing a returned list edits the bean itself. Every nested
 * class implements Serializable, so the whole tree can be written by Java serialization as long as
 * each object placed in it is serializable too.
 */
package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SoulSubjectBean extends BaseBean implements Serializable {

    /**
     * This class stays Serializable so the paper can be serialized with its parent. A field of a
     * non-serializable type here would make writing the parent throw NotSerializableException.
     */
    public static class PaperDetailedVoBean implements Serializable {

        /**
         * Stored as given and never compared with subjectVoList, so it can differ from that list's
         * size.
         */
        private int paperCount;
        private int paperId;
        /**
         * Null until setSubjectVoList is called, so readers must check for null before iterating.
         */
        private List<SubjectVoListBean> subjectVoList;

        public int getPaperCount() {
            return paperCount;
        }

        public int getPaperId() {
            return paperId;
        }

        public List<SubjectVoListBean> getSubjectVoList() {
            return subjectVoList;
        }

        public void setPaperCount(int paperCount) {
            this.paperCount = paperCount;
        }

        public void setPaperId(int paperId) {
            this.paperId = paperId;
        }

        public void setSubjectVoList(List<SubjectVoListBean> subjectVoList) {
            this.subjectVoList = subjectVoList;
        }

        public static class SubjectVoListBean  implements Serializable{
            private List<AnswerListBean> answerList;
            private String subject;
            private int subjectId;

            public List<AnswerListBean> getAnswerList() {
                return answerList;
            }

            public String getSubject() {
                return subject;
            }

            public int getSubjectId() {
                return subjectId;
            }

            public void setAnswerList(List<AnswerListBean> answerList) {
                this.answerList = answerList;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }

            public static class AnswerListBean  implements Serializable{

                private String answer;
                private int answerId;
                private int answerScore;
                /**
                 * Defaults to false and changes only through setSelect. Because the getters share
                 * references, setting it on an answer reached through getAnswerList changes that
                 * answer inside this bean.
                 */
                private boolean isSelect;

                public String getAnswer() {
                    return answer;
                }

                public int getAnswerId() {
                    return answerId;
                }

                public int getAnswerScore() {
                    return answerScore;
                }

                public boolean isSelect() {
                    return isSelect;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }

                public void setAnswerId(int answerId) {
                    this.answerId = answerId;
                }

                public void setAnswerScore(int answerScore) {
                    this.answerScore = answerScore;
                }

                public void setSelect(boolean select) {
                    isSelect = select;
                }

            }
        }
    }

    private PaperDetailedVoBean paperDetailedVo;

    public PaperDetailedVoBean getPaperDetailedVo() {
        return paperDetailedVo;
    }

    public void setPaperDetailedVo(PaperDetailedVoBean paperDetailedVo) {
        this.paperDetailedVo = paperDetailedVo;
    }

}
