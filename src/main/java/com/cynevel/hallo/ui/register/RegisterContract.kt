package com.cynevel.hallo.ui.register

import com.cynevel.hallo.base.BaseView2
import com.cynevel.hallo.model.bean.LoginBean

interface RegisterContract {
    interface View : BaseView2 {
        fun onLoginSuccess(loginBean: LoginBean)
    }

    interface Presenter : com.cynevel.hallo.base.Presenter {
        fun register(name: String, sex: Int, age: String)
    }
}
