/*
 * Bus subscriber that reloads the exam list through the presenter's loadSubjects for each
 * ExamRefreshEvent, ignoring the event's contents.
 */
package com.cynevel.hallo.ui.exam.test

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.BaseSubscriber
import com.cynevel.hallo.event.ExamRefreshEvent

class ExamRefreshSubscriber internal constructor(private val presenter: ExamListPresenter, basePresenter: BasePresenter<ExamListContract.View>) : BaseSubscriber<ExamRefreshEvent>(basePresenter) {
    override fun onNext(t: ExamRefreshEvent) {
        presenter.loadSubjects()
    }

}
