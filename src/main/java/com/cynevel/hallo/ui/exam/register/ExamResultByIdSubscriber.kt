/*
 * Passes a saved exam result, fetched by ExamResultPresenter.loadResult, to the view's detail
 * display once the request succeeds.
 */
package com.cynevel.hallo.ui.exam.register

import com.cynevel.hallo.model.bean.ExamResultBean
import com.cynevel.hallo.net.ApiObserver

class ExamResultByIdSubscriber(private val presenter2: ExamResultPresenter) : ApiObserver<ExamResultBean>(presenter2) {
    override fun doOnSuccess(data: ExamResultBean, message: String?) {
        presenter2.view?.showResultDetail(data)
    }

}
