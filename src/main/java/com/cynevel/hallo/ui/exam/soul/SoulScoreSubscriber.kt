/*
 * On each submit event, it adds up the answerScore of every selected answer across all questions
 * of the loaded paper. It then hands the paper id and that total to the presenter. The total lives
 * in the shared IntRef, which restarts at zero for each event.
 */
package com.cynevel.hallo.ui.exam.soul

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.BaseSubscriber
import com.cynevel.hallo.event.SubmitEvent
import kotlin.jvm.internal.Ref

internal class SoulScoreSubscriber(private val presenter: SoulExamPresenter, private var scoreRef: Ref.IntRef, presenter1: BasePresenter<*>):	BaseSubscriber<SubmitEvent>(presenter1) {
    override fun onNext(t: SubmitEvent) {
        // Total score is the sum of the scores of all selected answers
        scoreRef!!.element = 0
        // If no subject is loaded, the loop is skipped, and the paperId!! below then throws.
        presenter.subject?.let {
            // For example, two questions with selected answers worth 3 and 5 give 8, and
            // unselected answers add nothing. A null question list throws here.
            it.paperDetailedVo?.subjectVoList!!.forEach { subject ->
                subject.answerList.forEach { answer ->
                    if (answer.isSelect)
                        scoreRef!!.element += answer.answerScore
                }
            }
        }
        // Throws if subject, its paperDetailedVo or its paperId is null.
        presenter.submitScore(presenter.subject?.paperDetailedVo?.paperId!!, scoreRef.element, 1)
    }

}
