/*
 * Pairs the exam presenter, which only starts the exam fetch, with the view callbacks its
 * subscribers call: data loaded, page advance, failure and submit success.
 */
package com.cynevel.hallo.ui.exam.register

import com.cynevel.hallo.base.BaseView
import com.cynevel.hallo.model.bean.RegisterExamBean

class ExamContract {
    interface Presenter : com.cynevel.hallo.base.Presenter {
        fun requestRegisterExam()
    }

    interface View : BaseView {
        fun getRegisterExamDataSuccess(data: RegisterExamBean)

        fun moveToNextPage(currentPage: Int)

        fun onFailure()

        fun showRegisterExamSuccess()
    }
}
