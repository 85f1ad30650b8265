/*
 * Declares the result screen's contract. The presenter submits, retries or loads a paper's result
 * by paper id, and the view hides its loading state and shows the result or its detail.
 */
package com.cynevel.hallo.ui.exam.result

import com.cynevel.hallo.model.bean.ExamResultBean

class ExamResultContract {
    interface Presenter : com.cynevel.hallo.base.Presenter {
        fun submitExam(paper_id: Int, score: Int)
        fun retryExam(paper_id: Int, score: Int)
        fun loadResult(paper_id: Int)
    }

    interface View2 : com.cynevel.hallo.base.BaseView {
        fun hideLoading()
        fun showResult(result: ExamResultBean)
        fun showResultDetail(detail: ExamResultBean)
    }
}
