/*
 * Marker interfaces tying the exam fragment view to its presenter, without adding members.
 */
package com.cynevel.hallo.ui.exam.register.fragment

import com.cynevel.hallo.base.BaseView

class ExamFragmentContract {
    interface View : BaseView

    interface Presenter : com.cynevel.hallo.base.Presenter
}
