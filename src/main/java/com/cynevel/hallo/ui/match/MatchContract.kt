/*
 * Declares the match screen contract: the view receives one loaded LocalPersonBean, and the
 * presenter fetches one page filtered by sex, time and an age range.
 */
package com.cynevel.hallo.ui.match

import com.cynevel.hallo.base.BaseView
import com.cynevel.hallo.model.bean.LocalPersonBean

class MatchContract {

    interface View : BaseView {
        fun getMatchDataSuccess(data: LocalPersonBean)
    }

    interface Presenter : com.cynevel.hallo.base.Presenter {
        fun loadMatchList(sex: Int, time: Int, page: Int, minAge: Int, maxAge: Int)
    }
}
