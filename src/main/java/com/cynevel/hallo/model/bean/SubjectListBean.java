/*
 * Groups a single RegisterPaperBean and a list of TestPaperBean inside a PaperListVoBean, which
 * sits in this bean. The two paper classes repeat the same four fields (eltionStatus,
 * evaluationType, paperId, paperName) but share no parent type, so code handling both must treat
 * them separately or copy field by field. TestPaperBean also carries resultId. None of these
 * classes is Serializable, unlike SoulSubjectBean.
 */
package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

import java.util.List;

public class SubjectListBean extends BaseBean {

    /**
     * Null until setPaperListVo is called, so readers should check it before reaching
     * registerPaper or testPaper.
     */
    private PaperListVoBean paperListVo;

    public PaperListVoBean getPaperListVo() {
        return paperListVo;
    }

    public void setPaperListVo(PaperListVoBean paperListVo) {
        this.paperListVo = paperListVo;
    }

    public static class PaperListVoBean {

        /**
         * A single object, while testPaper is a list. Either may be null if never set, and an
         * empty testPaper list is kept as it is.
         */
        private RegisterPaperBean registerPaper;
        /**
         * The getter returns this list itself, so adding or removing through it changes the bean.
         */
        private List<TestPaperBean> testPaper;

        public RegisterPaperBean getRegisterPaper() {
            return registerPaper;
        }

        public List<TestPaperBean> getTestPaper() {
            return testPaper;
        }

        public void setRegisterPaper(RegisterPaperBean registerPaper) {
            this.registerPaper = registerPaper;
        }

        public void setTestPaper(List<TestPaperBean> testPaper) {
            this.testPaper = testPaper;
        }

        public static class RegisterPaperBean {

            /**
             * eltionStatus and evaluationType are plain ints; this bean keeps whatever values it
             * is given and checks no range.
             */
            private int eltionStatus;
            private int evaluationType;
            private int paperId;
            private String paperName;

            public int getEltionStatus() {
                return eltionStatus;
            }

            public int getEvaluationType() {
                return evaluationType;
            }

            public int getPaperId() {
                return paperId;
            }

            public String getPaperName() {
                return paperName;
            }

            public void setEltionStatus(int eltionStatus) {
                this.eltionStatus = eltionStatus;
            }

            public void setEvaluationType(int evaluationType) {
                this.evaluationType = evaluationType;
            }

            public void setPaperId(int paperId) {
                this.paperId = paperId;
            }

            public void setPaperName(String paperName) {
                this.paperName = paperName;
            }
        }

        public static class TestPaperBean {

            private int eltionStatus;
            private int evaluationType;
            private int paperId;//试卷id
            private String paperName;//试卷名称
            /**
             * Only TestPaperBean has this field, and it defaults to 0 when never set.
             */
            private int resultId;

            public int getEltionStatus() {
                return eltionStatus;
            }

            public int getEvaluationType() {
                return evaluationType;
            }

            public int getPaperId() {
                return paperId;
            }

            public String getPaperName() {
                return paperName;
            }

            public int getResultId() {
                return resultId;
            }

            public void setEltionStatus(int eltionStatus) {
                this.eltionStatus = eltionStatus;
            }

            public void setEvaluationType(int evaluationType) {
                this.evaluationType = evaluationType;
            }

            public void setPaperId(int paperId) {
                this.paperId = paperId;
            }

            public void setPaperName(String paperName) {
                this.paperName = paperName;
            }

            public void setResultId(int resultId) {
                this.resultId = resultId;
            }
        }
    }
}
