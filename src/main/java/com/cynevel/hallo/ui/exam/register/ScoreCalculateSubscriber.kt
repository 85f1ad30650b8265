/*
 * Scores a commit event from the bus using the answers AnswerSelectSubscriber marked in the
 * presenter's stored exam, then sends the total through ExamPresenterImpl.submitExam.
 */
package com.cynevel.hallo.ui.exam.register

import com.cynevel.hallo.event.BaseSubscriber
import com.cynevel.hallo.event.CommitExamEvent

import kotlin.jvm.internal.Ref

class ScoreCalculateSubscriber(private val presenter: ExamPresenterImpl, val scoreHolder: Ref.IntRef) : BaseSubscriber<CommitExamEvent>(presenter) {
    // Sums the scores of all selected answers and submits them with the paper id.
    override fun onNext(t: CommitExamEvent) {
        // Reset per event so a second commit does not add onto the previous total.
        scoreHolder.element = 0
        if (presenter.registerExam != null) {
            presenter.registerExam?.paperDetailedVo?.subjectVoList!!.apply {
                for (i in 0 until size) {
                    // Every selected answer in a subject is added, not just one per subject.
                    for (j in 0 until this[i].answerList.size) {
                        if (this[i].answerList[j].isSelect) {
                            // For example, selections scoring 3, 5 and 2 give a total of 10.
                            scoreHolder.element += this[i].answerList[j].answerScore
                        }
                    }
                }
            }
        }

        val paperId = presenter.registerExam?.paperDetailedVo?.paperId!!
        // Passes 1 as the last argument; the reply arrives in ExamCommitSubscriber.
        presenter.submitExam(paperId, scoreHolder.element, 1)
    }
}
