/*
 * Receives the user's exam data and stores it on the presenter before telling the view, reporting
 * both stream errors and failure responses through the view's onFailure.
 */
package com.cynevel.hallo.ui.exam.register

import com.cynevel.hallo.model.bean.RegisterExamBean
import com.cynevel.hallo.net.ApiObserver

class RegisterExamSubscriber(private val presenter2: ExamPresenterImpl) : ApiObserver<RegisterExamBean>(presenter2) {
    override fun onError(e: Throwable) {
        super.onError(e)
        presenter2.view?.onFailure()
    }

    override fun doOnSuccess(data: RegisterExamBean, message: String?) {
        // Stored first so the answer and score subscribers can reach it once pages exist.
        presenter2.registerExam = data
        presenter2.view?.getRegisterExamDataSuccess(data)
    }

    override fun doOnFailure(code: Int, message: String?) {
        super.doOnFailure(code, message)
        presenter2.view?.onFailure()
    }
}
