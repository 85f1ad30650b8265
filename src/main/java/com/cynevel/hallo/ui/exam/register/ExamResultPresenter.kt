package com.cynevel.hallo.ui.exam.register

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.net.DataManager
import com.cynevel.hallo.ui.exam.result.ExamResultContract

class ExamResultPresenter : BasePresenter<ExamResultContract.View>(), ExamResultContract.Presenter {
    override fun submitExam(paperId: Int, score: Int) {
        DataManager.getDataManager()
                .submitExam(paperId, score, 2)
                .subscribe(ExamSubmitSubscriber(this))
    }

    override fun retryExam(paperId: Int, score: Int) {
        DataManager.getDataManager()
                .retryExam(paperId, score, 1)
                .subscribe(ExamResultSubmitSubscriber(this))
    }

    override fun loadResult(paperId: Int) {
        DataManager.getDataManager()
                .loadResult(paperId)
                .subscribe(ExamResultByIdSubscriber(this))
    }
}
