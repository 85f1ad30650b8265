/*
 * Loads the registration exam for the current user into registerExam and listens on the event bus
 * for answer picks and commit requests, handing each to a subscriber that marks or scores that
 * shared data. Both bus subscriptions begin only when start runs, and registerExam stays null
 * until the load succeeds, so events arriving earlier find nothing to work on. Submits go out
 * through submitExam, whose reply reaches ExamCommitSubscriber.
 */
package com.cynevel.hallo.ui.exam.register

import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.AnswerSelectedEvent
import com.cynevel.hallo.event.CommitExamEvent
import com.cynevel.hallo.event.RxBus
import com.cynevel.hallo.model.bean.RegisterExamBean
import com.cynevel.hallo.net.DataManager

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlin.jvm.internal.Ref

class ExamPresenterImpl : BasePresenter<ExamContract.View>(), ExamContract.Presenter {

    /**
     * Set only by RegisterExamSubscriber on success; the answer and score subscribers read and
     * change it.
     */
    var registerExam: RegisterExamBean? = null

    fun submitExam(paperId: Int, score: Int, isEnter: Int) {
        DataManager.getDataManager()
                .getExamData(paperId, score, isEnter)
                .subscribe(ExamCommitSubscriber(this))
    }

    override fun requestRegisterExam() {
        val userId = HalloUserData.getInstance().userId

        DataManager.getDataManager()
                .getRegisterExamData(userId)
                .subscribe(RegisterExamSubscriber(this))
    }

    override fun start() {
        RxBus.getInstance()
                .toObservable(AnswerSelectedEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AnswerSelectSubscriber(this))

        // A single counter object shared with ScoreCalculateSubscriber, which resets it on each
        // commit.
        val scoreHolder = Ref.IntRef()
        scoreHolder.element = 0
        RxBus.getInstance()
                .toObservable(CommitExamEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ScoreCalculateSubscriber(this, scoreHolder))
    }
}
