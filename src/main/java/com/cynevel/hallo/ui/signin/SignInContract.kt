/*
 * Pairs a sign-in view, which shows one cell's sign result or the whole log, with a presenter that
 * signs a cell and loads that log.
 */
package com.cynevel.hallo.ui.signin

import com.cynevel.hallo.base.BaseView
import com.cynevel.hallo.model.bean.SignBean
import com.cynevel.hallo.model.bean.SignLogBean

class SignInContract {

    interface View : BaseView{
        fun showSignSuccess(position:Int,bean: SignBean)

        fun showSignLog(data: SignLogBean)
    }

    interface Presenter : com.cynevel.hallo.base.Presenter{
        fun signIn(position:Int)
        fun loadSignLog()
    }
}
