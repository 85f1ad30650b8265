/*
 * Drives the exam result screen through three independent requests, each answered by its own
 * subscriber: final submit, retry lookup by score, and loading a saved result.
 */
package com.cynevel.hallo.ui.exam.register

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.net.DataManager
import com.cynevel.hallo.ui.exam.result.ExamResultContract

class ExamResultPresenter : BasePresenter<ExamResultContract.View2>(), ExamResultContract.Presenter {
    override fun submitExam(paperId: Int, score: Int) {
        DataManager.getDataManager()
                .getExamData(paperId, score, 2)
                .subscribe(ExamSubmitSubscriber(this))
    }

    override fun retryExam(paperId: Int, score: Int) {
        DataManager.getDataManager()
                .findSubjectByScore(paperId, score, 1)
                .subscribe(ExamResultSubmitSubscriber(this))
    }

    override fun loadResult(paperId: Int) {
        DataManager.getDataManager()
                .findExamResultByResultId(paperId)
                .subscribe(ExamResultByIdSubscriber(this))
    }
}
