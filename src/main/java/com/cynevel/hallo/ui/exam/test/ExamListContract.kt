package com.cynevel.hallo.ui.exam.test

import com.cynevel.hallo.base.BaseView2
import com.cynevel.hallo.model.bean.SubjectListBean

class ExamListContract {


    interface Presenter : com.cynevel.hallo.base.Presenter {
        fun loadSubjects()
    }

    interface View : BaseView2 {
        fun getSubjectListSuccess(data: SubjectListBean)
    }
}
