/*
 * Pairs the follow list view, which shows either a list of persons or an empty state, with a
 * presenter that loads follows.
 */
package com.cynevel.hallo.ui.sayhi

import com.cynevel.hallo.base.BaseView
import com.cynevel.hallo.model.bean.LocalPersonBean

class SayHiContract {
    interface View : BaseView {
        fun getFollowDataSuccess(data: List<LocalPersonBean.PersonsBean>)
        fun followDataIsEmpty()
    }

    interface Presenter : com.cynevel.hallo.base.Presenter {
        fun loadFollows()
    }
}
