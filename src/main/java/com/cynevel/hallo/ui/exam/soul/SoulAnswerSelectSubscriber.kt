/*
 * Handles an answer-selected event. It marks that answer as selected in the presenter's loaded
 * paper, then tells the view to show that question's page.
 */
package com.cynevel.hallo.ui.exam.soul

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.AnswerSelectedEvent
import com.cynevel.hallo.event.BaseSubscriber

internal class SoulAnswerSelectSubscriber(val presenter: SoulExamPresenter, presenter1: BasePresenter<*>):	BaseSubscriber<AnswerSelectedEvent>(presenter1){
    override fun onNext(t: AnswerSelectedEvent) {
        // This only sets the flag, so other answers to the same question keep theirs. An
        // out-of-range position makes get throw.
        presenter.subject?.paperDetailedVo?.subjectVoList?.get(t.subjectPosition)?.answerList?.get(t.answerPosition)?.isSelect = true
        presenter.view?.showPage(t.subjectPosition)
    }

}
