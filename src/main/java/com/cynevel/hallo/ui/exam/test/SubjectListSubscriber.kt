/*
 * Network observer that passes a successful subject list response to the presenter's current view.
 * It ignores the raw JSON string and does nothing when the view is null.
 */
package com.cynevel.hallo.ui.exam.test

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.SubjectListBean
import com.cynevel.hallo.net.ApiObserver

class SubjectListSubscriber internal constructor(private val presenter: ExamListPresenter, basePresenter: BasePresenter<ExamListContract.View>) : ApiObserver<SubjectListBean>(basePresenter) {

    override fun doOnSuccess(data: SubjectListBean, jsonStr: String?) {
        presenter.view?.getSubjectListSuccess(data)
    }
}
