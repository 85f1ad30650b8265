/*
 * Marks the answer a user picked as selected in the presenter's stored exam, then asks the view to
 * turn past that question's page.
 */
package com.cynevel.hallo.ui.exam.register

import com.cynevel.hallo.event.AnswerSelectedEvent
import com.cynevel.hallo.event.BaseSubscriber

class AnswerSelectSubscriber(private val presenter: ExamPresenterImpl) : BaseSubscriber<AnswerSelectedEvent>(presenter) {
    override fun onNext(answerSelectedEvent: AnswerSelectedEvent) {
        // If the exam has not loaded, the chain stops at null and nothing is marked, yet the page
        // still advances.
        presenter.registerExam
                ?.paperDetailedVo
                ?.subjectVoList
                ?.get(answerSelectedEvent.subjectPosition)
                ?.answerList
                ?.get(answerSelectedEvent.answerPosition)?.isSelect = true

        presenter.view?.moveToNextPage(answerSelectedEvent.subjectPosition)
    }
}
