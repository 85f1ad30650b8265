package com.cynevel.hallo.ui.exam.register

import com.cynevel.hallo.event.AnswerSelectedEvent2
import com.cynevel.hallo.event.BaseSubscriber

class AnswerSelectSubscriber(private val presenter: ExamPresenterImpl) : BaseSubscriber<AnswerSelectedEvent2>(presenter) {
    override fun onNext(answerSelectedEvent2: AnswerSelectedEvent2) {
        presenter.registerExam
                ?.paperDetailedVo
                ?.subjectVoList
                ?.get(answerSelectedEvent2.subjectIndex)
                ?.answerList
                ?.get(answerSelectedEvent2.answerIndex)?.isSelect = true

        presenter.view?.moveToNextPage(answerSelectedEvent2.subjectIndex)
    }
}
