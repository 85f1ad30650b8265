package com.cynevel.hallo.ui.sayhi

import com.cynevel.hallo.base.BaseView2
import com.cynevel.hallo.model.bean.LocalPersonBean

class SayHiContract {
    interface View : BaseView2 {
        fun getFollowDataSuccess(data: List<LocalPersonBean.PersonsBean>)
        fun followDataIsEmpty()
    }

    interface Presenter : com.cynevel.hallo.base.Presenter {
        fun loadFollows()
    }
}
