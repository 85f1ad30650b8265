package com.cynevel.hallo.ui.match

import com.cynevel.hallo.base.BaseView2
import com.cynevel.hallo.model.bean.LocalPersonBean

class MatchContract {

    interface View2 : BaseView2 {
        fun showPerson(p : LocalPersonBean)
    }

    interface Presenter : com.cynevel.hallo.base.Presenter {
        fun loadMatchList(pageIndex: Int, minAge: Int, maxAge: Int, minHeight: Int, maxHeight: Int)
    }
}
