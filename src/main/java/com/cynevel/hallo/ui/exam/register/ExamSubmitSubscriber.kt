/*
 * On a successful submit from ExamResultPresenter.submitExam, only hides the view's loading
 * indicator; the response body is not used.
 */
package com.cynevel.hallo.ui.exam.register

import com.cynevel.hallo.model.bean.ExamCommitBean
import com.cynevel.hallo.net.ApiObserver

class ExamSubmitSubscriber(private val presenter2: ExamResultPresenter) : ApiObserver<ExamCommitBean>(presenter2) {
    override fun doOnSuccess(data: ExamCommitBean, message: String?) {
        presenter2.view?.hideLoading()
    }
}
