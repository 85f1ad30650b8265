/*
 * Links the stamp screen and its presenter: the presenter loads stamps, and the view shows them
 * and handles purchases.
 */
package com.cynevel.hallo.ui.selos

import com.cynevel.hallo.model.bean.StampBean

interface SelosContract {

    interface Presenter : com.cynevel.hallo.base.Presenter {

        fun loadStamps()
    }

    interface View : com.cynevel.hallo.base.BaseView {

        fun showStampList(data: StampBean)

        fun onReceiveBuyStampEvent()
    }
}
