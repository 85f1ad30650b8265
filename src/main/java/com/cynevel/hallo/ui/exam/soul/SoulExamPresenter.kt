/*
 * Presenter for the soul exam. loadSubject sends the network result to SoulSubjectCallback, which
 * stores it in subject and shows it. start subscribes SoulAnswerSelectSubscriber to mark chosen
 * answers, and SoulScoreSubscriber to total the score on submit and pass it back through
 * submitScore. Both subscribers read subject, so events that arrive before a load succeeds find it
 * null.
 */
package com.cynevel.hallo.ui.exam.soul

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.AnswerSelectedEvent
import com.cynevel.hallo.event.RxBus
import com.cynevel.hallo.event.SubmitEvent
import com.cynevel.hallo.model.bean.SoulSubjectBean
import com.cynevel.hallo.net.DataManager
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.jvm.internal.Ref

class SoulExamPresenter : BasePresenter<SoulExamContract.View2>(), SoulExamContract.Presenter{
    /**
     * Written by SoulSubjectCallback on a successful load and read by both event subscribers. It
     * is null until then.
     */
    internal var subject: SoulSubjectBean? = null

    override fun loadSubject(code: Int) {
        DataManager.getDataManager().findSubjectByPaperId(code)
                .subscribe(SoulSubjectCallback(this,this))
    }

    /**
     * observeOn delivers bus events on the main thread, so the subscribers can update subject and
     * the view directly.
     */
    override fun start() {
        RxBus.getInstance()
                .toObservable(AnswerSelectedEvent::class.java).observeOn(AndroidSchedulers.mainThread())
                .subscribe(SoulAnswerSelectSubscriber(this,this))

        // The running total lives in an IntRef owned by SoulScoreSubscriber, which resets it to
        // zero on every submit event.
        var scoreRef = Ref.IntRef()
        RxBus.getInstance()
                .toObservable(SubmitEvent::class.java).observeOn(AndroidSchedulers.mainThread())
                .subscribe(SoulScoreSubscriber(this,scoreRef,this))
    }

    /**
     * Forwards the paper id and score to the view. If no view is attached, nothing is shown.
     */
    fun submitScore(paper_id: Int, score: Int, type: Int) {
        view?.showScore(paper_id, score)
    }
}
