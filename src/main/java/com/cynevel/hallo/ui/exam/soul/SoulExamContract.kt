/*
 * Declares the soul exam contract. The presenter loads a paper's questions by code, and the view
 * shows them, moves to a page and shows the final score.
 */
package com.cynevel.hallo.ui.exam.soul

import com.cynevel.hallo.model.bean.SoulSubjectBean

class SoulExamContract {
    interface Presenter :	com.cynevel.hallo.base.Presenter {
        fun loadSubject(code: Int)
    }
    interface View2: com.cynevel.hallo.base.BaseView {
        fun showSubject(subject: SoulSubjectBean)
        fun showScore(paperId: Int, score: Int)
        fun showPage(page: Int)
    }
}
