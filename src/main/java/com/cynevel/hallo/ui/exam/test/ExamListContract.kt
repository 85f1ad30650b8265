/*
 * Defines the exam list exchange: the view asks the presenter to loadSubjects, and the presenter
 * returns the SubjectListBean through getSubjectListSuccess.
 */
package com.cynevel.hallo.ui.exam.test

import com.cynevel.hallo.base.BaseView
import com.cynevel.hallo.model.bean.SubjectListBean

class ExamListContract {


    interface Presenter : com.cynevel.hallo.base.Presenter {
        fun loadSubjects()
    }

    interface View : BaseView {
        fun getSubjectListSuccess(data: SubjectListBean)
    }
}
