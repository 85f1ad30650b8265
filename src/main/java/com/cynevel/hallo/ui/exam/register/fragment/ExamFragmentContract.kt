package com.cynevel.hallo.ui.exam.register.fragment

import com.cynevel.hallo.base.BaseView2

class ExamFragmentContract {
    interface View : BaseView2

    interface Presenter : com.cynevel.hallo.base.Presenter
}
