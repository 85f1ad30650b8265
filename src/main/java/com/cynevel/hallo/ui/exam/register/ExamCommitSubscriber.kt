/*
 * Handles the reply to ExamPresenterImpl.submitExam by telling the view to open its submit-success
 * dialog; the response body is not read.
 */
package com.cynevel.hallo.ui.exam.register

import com.cynevel.hallo.model.bean.ExamCommitBean
import com.cynevel.hallo.net.ApiObserver

class ExamCommitSubscriber(private val presenter2: ExamPresenterImpl) : ApiObserver<ExamCommitBean>(presenter2) {
    override fun doOnSuccess(data: ExamCommitBean, message: String?) {
        presenter2.view?.showRegisterExamSuccess()
    }
}
