package com.cynevel.hallo.ui.exam.register

import com.cynevel.hallo.appinfo.UserDataStore
import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.rxbus.AnswerSelectedEvent2
import com.cynevel.hallo.rxbus.CommitExamEvent
import com.cynevel.hallo.rxbus.RxBus
import com.cynevel.hallo.model.bean.RegisterExamBean
import com.cynevel.hallo.net.DataManager

import g.b.a.b.b_2

import kotlin.jvm.internal.Ref

class ExamPresenterImpl : BasePresenter<ExamContract.View>(), ExamContract.Presenter {

    var registerExam: RegisterExamBean? = null

    fun submitExam(paperId: Int, score: Int, isEnter: Int) {
        DataManager.getDataManager()
                .submitExam(paperId, score, isEnter)
                .subscribe(ExamCommitSubscriber(this))
    }

    override fun requestRegisterExam() {
        val userId = UserDataStore.cachedInstance.userId

        DataManager.getDataManager()
                .getRegisterExam(userId)
                .subscribe(RegisterExamSubscriber(this))
    }

    override fun start() {
        RxBus.getDefault()
                .toObservable(AnswerSelectedEvent2::class.java)
                .observeOn(b_2.a())
                .subscribe(AnswerSelectSubscriber(this))

        val scoreHolder = Ref.IntRef()
        scoreHolder.element = 0
        RxBus.getDefault()
                .toObservable(CommitExamEvent::class.java)
                .observeOn(b_2.a())
                .subscribe(ScoreCalculateSubscriber(this, scoreHolder))
    }
}
