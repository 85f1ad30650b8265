/*
 * Declares the feedback contract: the presenter submits feedback text, and the view is told when
 * submission succeeds.
 */
package com.cynevel.hallo.ui.suggestion

import com.cynevel.hallo.base.BaseView
import com.cynevel.hallo.net.BaseBean

class SuggestionContract {

    interface View : BaseView {
        /**
         * 提交反馈成功
         * */
        fun onFeedbackSuccess(baseBean: BaseBean)
    }

    interface Presenter : com.cynevel.hallo.base.Presenter {
        /**
         * 提交反馈
         * */
        fun submitFeedback(content: String)
    }

}
