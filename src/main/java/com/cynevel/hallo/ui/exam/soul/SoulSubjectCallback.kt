/*
 * Receives a paper's questions, stores them on the presenter for the event subscribers, and then
 * has the view display them.
 */
package com.cynevel.hallo.ui.exam.soul

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.SoulSubjectBean
import com.cynevel.hallo.net.ApiObserver

internal class SoulSubjectCallback(private val presenter: SoulExamPresenter, presenter1: BasePresenter<*>):	ApiObserver<SoulSubjectBean>(presenter1){
    override fun doOnSuccess(data: SoulSubjectBean, msg: String?) {
        // The data is stored before it is shown, so events raised from the displayed pages already
        // find it.
        presenter.subject = data
        presenter.view?.showSubject(data)
    }
}
