/*
 * Pairs the register screen's view, which is told when a login result arrives, with a presenter
 * that takes name, sex and age.
 */
package com.cynevel.hallo.ui.register

import com.cynevel.hallo.base.BaseView
import com.cynevel.hallo.model.bean.LoginBean

interface RegisterContract {
    interface View : BaseView {
        fun onLoginSuccess(loginBean: LoginBean)
    }

    interface Presenter : com.cynevel.hallo.base.Presenter {
        fun register(name: String, sex: Int, age: String)
    }
}
