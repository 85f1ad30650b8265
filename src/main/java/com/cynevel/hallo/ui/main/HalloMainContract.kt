/*
 * Defines how the main screen and its presenter talk: the view gets the unread badge count and the
 * result of the phone lookup, and the presenter loads user data and sends location updates.
 */
package com.cynevel.hallo.ui.main

import com.cynevel.hallo.base.BaseView
import com.cynevel.hallo.model.bean.MyMobileBean

interface HalloMainContract {

    interface View : BaseView{
        fun onNotBindPhone(data: MyMobileBean)

        fun setRedPoint(count:Int)

        fun onGetMyMobileSuccess(phone: String)

    }

    interface Presenter : com.cynevel.hallo.base.Presenter {

        fun updateLocation(latitude: String, longitude: String, province: String?, city: String?, district: String?)
        fun loadUserData()
    }
}
